/*
 * Shared UPDATE that sets synch_status, bound at slot 1, on the ReceiptPayment row whose id is
 * bound at slot 2; all other columns stay unchanged.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ReceiptPaymentSynchUpdateQuery extends SharedSQLiteStatement {
  ReceiptPaymentSynchUpdateQuery(ReceiptPaymentDaoImpl receiptPaymentDao, RoomDatabase database) {
    super(database);
    this.receiptPaymentDao = receiptPaymentDao;
  }

  final ReceiptPaymentDaoImpl receiptPaymentDao;

  @Override
  public String createQuery() {
    return "UPDATE ReceiptPayment SET synch_status =? WHERE id=? ";
  }
}
