/*
 * A shared compiled statement that sets a receipt's date. Callers bind the new date to slot 1 and
 * the receipt id to slot 2.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ReceiptDateUpdateQuery extends SharedSQLiteStatement {
  final ReceiptDaoImpl dao;

  ReceiptDateUpdateQuery(ReceiptDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Receipts SET date =? WHERE id=? ";
    return _query;
  }
}
