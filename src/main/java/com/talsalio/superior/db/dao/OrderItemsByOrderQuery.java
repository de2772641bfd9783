/*
 * Runs the bound order-items query against the DAO's database and turns the cursor into a list of
 * OrderItems. observeByOrderId hands this object to Room's invalidation tracker, which can run
 * call() again each time OrderItems or Products change. That is why the bound statement survives
 * between calls instead of being freed after the first one.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import com.talsalio.superior.models.OrderItems;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the observeByOrderId query to an OrderItems. This object owns the bound
 * statement: call() leaves it open, and only finalize() calls release() on it.
 */
class OrderItemsByOrderQuery implements Callable<List<OrderItems>> {
  OrderItemsByOrderQuery(OrderItemsDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * The statement is released here rather than in call(), so every rerun of call() can still
   * execute it.
   */
  @Override
  protected void finalize() {
    statement.release();
  }

  @Override
  public List<OrderItems> call() throws Exception {
    // Columns are looked up by name, so the SELECT may list them in any order. Every name below
    // must still appear in it.
    final Cursor cursor = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
    try {
      final int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int productIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
      final int productNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_name");
      final int unitsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "units");
      final int orderIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
      final int locationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location_id");
      final int bookIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "book");
      final int productPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "productPrice");
      final int productVarIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_var_id");
      final int productVarNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_var_name");
      // Sizing the list from getCount() avoids regrowth. With no matching rows the loop never runs
      // and an empty list comes back, not null.
      final List<OrderItems> result = new ArrayList<OrderItems>(cursor.getCount());
      while(cursor.moveToNext()) {
        final OrderItems _item;
        final int id;
        id = cursor.getInt(idIndex);
        final String productId;
        productId = cursor.getString(productIdIndex);
        final String productName;
        productName = cursor.getString(productNameIndex);
        final String units;
        units = cursor.getString(unitsIndex);
        final String orderId;
        orderId = cursor.getString(orderIdIndex);
        final String locationId;
        locationId = cursor.getString(locationIdIndex);
        final boolean book;
        final int _tmp;
        // book is stored as an integer: 0 maps to false and any other value, such as 1 or 2, maps
        // to true.
        _tmp = cursor.getInt(bookIndex);
        book = _tmp != 0;
        final String productPrice;
        productPrice = cursor.getString(productPriceIndex);
        final String productVarId;
        productVarId = cursor.getString(productVarIdIndex);
        final String productVarName;
        productVarName = cursor.getString(productVarNameIndex);
        // The constructor takes orderId before units, the reverse of the order these values were
        // read in. Both are Strings, so swapping them would compile and silently mix the two
        // fields.
        _item = new OrderItems(id,productId,productName,orderId,units,locationId,book,productPrice,productVarId,productVarName);
        result.add(_item);
      }
      return result;
    } finally {
      // Closing in finally frees the cursor even when getColumnIndexOrThrow throws on a missing
      // column.
      cursor.close();
    }
  }

  final androidx.room.RoomSQLiteQuery statement;

  final OrderItemsDaoImpl dao;
}
