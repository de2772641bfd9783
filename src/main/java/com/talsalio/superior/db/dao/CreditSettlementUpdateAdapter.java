/*
 * Binds a CreditSettlement to an UPDATE that rewrites all eight columns of the row matching its
 * id. With UPDATE OR ABORT, a constraint violation stops and undoes just this statement.
 */
package com.talsalio.superior.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.CreditSettlement;

class CreditSettlementUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<CreditSettlement> {
  CreditSettlementUpdateAdapter(CreditSettlementDaoImpl dao, androidx.room.RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final CreditSettlementDaoImpl dao;

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `CreditSettlement` SET `id` = ?,`customer_id` = ?,`amount` = ?,`date` = ?,`via` = ?,`phone_number` = ?,`transaction_id` = ?,`cheque_number` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, CreditSettlement value) {
    // Each nullable String is bound as NULL or as its text, which keeps placeholders 1 to 8 fixed
    // to the SET list.
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
    if (value.getCustomerId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getCustomerId());
    }
    // The amount is bound with bindDouble, so it is stored as a REAL value.
    statement.bindDouble(3, value.getAmount());
    if (value.getDate() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getDate());
    }
    if (value.getVia() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getVia());
    }
    if (value.getPhoneNumber() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getPhoneNumber());
    }
    if (value.getTransactionId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.getTransactionId());
    }
    if (value.getChequeNumber() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.getChequeNumber());
    }
    // Placeholder 9 is the WHERE id and is filled from the same getId as placeholder 1. The row is
    // therefore found by its current id and keeps that id, and a null id matches no row.
    if (value.getId() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.getId());
    }
  }
}
