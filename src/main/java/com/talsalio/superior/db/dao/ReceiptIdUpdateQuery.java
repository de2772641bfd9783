/*
 * A shared compiled statement that changes a receipt's id. Slot 1 takes the new id, and slot 2
 * takes the current id it matches on.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ReceiptIdUpdateQuery extends SharedSQLiteStatement {
  final ReceiptDaoImpl dao;


  ReceiptIdUpdateQuery(ReceiptDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Receipts SET id =? WHERE id=? ";
    return _query;
  }
}
