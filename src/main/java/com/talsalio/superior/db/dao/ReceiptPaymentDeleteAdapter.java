/*
 * Binds only a ReceiptPayment's id into a DELETE that removes the row with that id; the object's
 * other fields play no part.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ReceiptPayment;

class ReceiptPaymentDeleteAdapter extends EntityDeletionOrUpdateAdapter<ReceiptPayment> {
  ReceiptPaymentDeleteAdapter(ReceiptPaymentDaoImpl receiptPaymentDao, RoomDatabase database) {
    super(database);
    this.receiptPaymentDao = receiptPaymentDao;
  }

  final ReceiptPaymentDaoImpl receiptPaymentDao;

  @Override
  public String createQuery() {
    return "DELETE FROM `ReceiptPayment` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ReceiptPayment value) {
    // A null id binds NULL and deletes nothing.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
  }
}
