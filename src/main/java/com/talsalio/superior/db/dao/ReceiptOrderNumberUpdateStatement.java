package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

/**
 * Slot 1 takes the order number and slot 2 takes the receipt id.
 */
class ReceiptOrderNumberUpdateStatement extends D {
  final ReceiptDaoImpl daoImpl;

  ReceiptOrderNumberUpdateStatement(ReceiptDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "UPDATE Receipts SET order_number =? WHERE id=? ";
  }
}
