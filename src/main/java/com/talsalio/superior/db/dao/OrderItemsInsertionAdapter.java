/*
 * Binds an OrderItems to an insert covering all ten columns, replacing any row with a conflicting
 * key. Positions 1 to 10 follow the column list in the SQL, so the bind order must change whenever
 * that list does.
 */
package com.talsalio.superior.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.OrderItems;

class OrderItemsInsertionAdapter extends androidx.room.EntityInsertionAdapter<OrderItems> {
  OrderItemsInsertionAdapter(OrderItemsDaoImpl dao, androidx.room.RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final OrderItemsDaoImpl dao;

  // An id of 0 is stored as NULL so that SQLite generates the row id
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `OrderItems` (`id`,`product_id`,`product_name`,`order_id`,`units`,`location_id`,`book`,`productPrice`,`product_var_id`,`product_var_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, OrderItems value) {
    // Bound as a raw long. For example, id 7 reaches the table as 7 and replaces an existing row
    // 7.
    statement.bindLong(1, value.getId());
    // Nullable strings bind as NULL or as text, so a missing value never shifts the later
    // placeholders.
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
    // SQLite has no boolean type, so book is stored as 1 for true and 0 for false.
    _tmp = value.isBook() ? 1 : 0;
    statement.bindLong(7, _tmp);
    if (value.getProductPrice() == null) {
      statement.bindNull(8);
    } else {
      // productPrice is stored as text, not as a number.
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
  }
}
