/*
 * Binds an OrderItems to an UPDATE that overwrites all ten columns of the row with the same id. OR
 * ABORT cancels only this statement if a constraint fails.
 */
package com.talsalio.superior.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.OrderItems;

class OrderItemsUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<OrderItems> {
  OrderItemsUpdateAdapter(OrderItemsDaoImpl dao, androidx.room.RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final OrderItemsDaoImpl dao;

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `OrderItems` SET `id` = ?,`product_id` = ?,`product_name` = ?,`order_id` = ?,`units` = ?,`location_id` = ?,`book` = ?,`productPrice` = ?,`product_var_id` = ?,`product_var_name` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, OrderItems value) {
    // Unlike the insert, this SQL has no nullif, so id 0 is bound as 0 and updates only a row
    // whose stored id is 0.
    statement.bindLong(1, value.getId());
    // A null text field binds as NULL and clears the stored value.
    if (value.getProductId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getProductId());
    }
    if (value.getProductName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getProductName());
    }
    if (value.getOrderId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getOrderId());
    }
    if (value.getUnits() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getUnits());
    }
    if (value.getLocationId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getLocationId());
    }
    final int _tmp;
    // book becomes 1 or 0, the same encoding the insert adapter writes.
    _tmp = value.isBook() ? 1 : 0;
    statement.bindLong(7, _tmp);
    if (value.getProductPrice() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.getProductPrice());
    }
    if (value.getProductVarId() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.getProductVarId());
    }
    if (value.getProductVarName() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.getProductVarName());
    }
    // Placeholder 11 is the WHERE key and repeats the id from placeholder 1, so an update can
    // never change an item's id.
    statement.bindLong(11, value.getId());
  }
}
