/*
 * Supplies reusable SQL that deletes the OrderItems row whose id equals the one bound argument.
 */
package com.talsalio.superior.db.dao;

class OrderItemsDeleteQuery extends androidx.room.SharedSQLiteStatement {
  OrderItemsDeleteQuery(OrderItemsDaoImpl dao, androidx.room.RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final OrderItemsDaoImpl dao;

  @Override
  public String createQuery() {
    return "DELETE FROM OrderItems WHERE id=? ";
  }
}
