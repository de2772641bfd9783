/*
 * Deletes one OrderItems row, identified by the numeric id of the given item alone; no other field
 * is bound.
 */
package com.talsalio.superior.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.OrderItems;

class OrderItemsDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<OrderItems> {
  OrderItemsDeletionAdapter(OrderItemsDaoImpl dao, androidx.room.RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final OrderItemsDaoImpl dao;

  @Override
  public String createQuery() {
    return "DELETE FROM `OrderItems` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, OrderItems value) {
    // The id is bound as a long, matching the integer key.
    statement.bindLong(1, value.getId());
  }
}
