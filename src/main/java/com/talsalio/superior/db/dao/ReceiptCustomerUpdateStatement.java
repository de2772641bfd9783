/*
 * Provides reusable SQL that sets the customer of one receipt by id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class ReceiptCustomerUpdateStatement extends SharedSQLiteStatement {
  final ReceiptDaoImpl daoImpl;

  ReceiptCustomerUpdateStatement(ReceiptDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // Placeholder 1 takes the customer value and placeholder 2 the receipt id; an unknown id
    // updates nothing.
    return "UPDATE Receipts SET customer =? WHERE id=? ";
  }
}
