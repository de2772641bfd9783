/*
 * Shared DELETE statement that removes the ReceiptPayment row whose id is bound to its single
 * placeholder; an unknown id deletes nothing.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ReceiptPaymentDeleteQuery extends SharedSQLiteStatement {
  ReceiptPaymentDeleteQuery(ReceiptPaymentDaoImpl receiptPaymentDao, RoomDatabase database) {
    super(database);
    this.receiptPaymentDao = receiptPaymentDao;
  }

  final ReceiptPaymentDaoImpl receiptPaymentDao;

  @Override
  public String createQuery() {
    return "DELETE FROM ReceiptPayment WHERE id=? ";
  }
}
