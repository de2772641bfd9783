/*
 * A shared compiled statement that sets a receipt's synch_status. Slot 1 takes the status value,
 * and slot 2 takes the receipt id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ReceiptSyncStatusUpdateQuery extends SharedSQLiteStatement {
  final ReceiptDaoImpl dao;

  ReceiptSyncStatusUpdateQuery(ReceiptDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Receipts SET synch_status =? WHERE id=? ";
    return _query;
  }
}
