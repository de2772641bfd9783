package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

/**
 * Slot 1 takes the customer and slot 2 takes the receipt id.
 */
class ReceiptCustomerUpdateStatement extends D {
  final ReceiptDaoImpl daoImpl;

  ReceiptCustomerUpdateStatement(ReceiptDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "UPDATE Receipts SET customer =? WHERE id=? ";
  }
}
