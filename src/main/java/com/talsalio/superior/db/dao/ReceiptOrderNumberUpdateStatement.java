/*
 * Provides reusable SQL that sets the order number of one receipt by id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class ReceiptOrderNumberUpdateStatement extends SharedSQLiteStatement {
  final ReceiptDaoImpl daoImpl;

  ReceiptOrderNumberUpdateStatement(ReceiptDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // Placeholder 1 takes the order number and placeholder 2 the receipt id; an unknown id updates
    // nothing.
    return "UPDATE Receipts SET order_number =? WHERE id=? ";
  }
}
