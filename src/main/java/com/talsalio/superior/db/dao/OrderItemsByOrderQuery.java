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
   * This is the one place the statement is handed back. Moving this into call() would leave
   * nothing bound for a later call.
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
      final int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int columnIndexOrThrow_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
      final int columnIndexOrThrow_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_name");
      final int columnIndexOrThrow_3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "units");
      final int columnIndexOrThrow_4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
      final int columnIndexOrThrow_5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location_id");
      final int columnIndexOrThrow_6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "book");
      final int columnIndexOrThrow_7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "productPrice");
      final int columnIndexOrThrow_8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_var_id");
      final int columnIndexOrThrow_9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_var_name");
      // The list is sized to the row count. A query with no rows returns an empty list, never
      // null.
      final List<OrderItems> result = new ArrayList<OrderItems>(cursor.getCount());
      while(cursor.moveToNext()) {
        final OrderItems _item;
        final int id;
        id = cursor.getInt(columnIndexOrThrow);
        final String productId;
        productId = cursor.getString(columnIndexOrThrow_1);
        final String productName;
        productName = cursor.getString(columnIndexOrThrow_2);
        final String units;
        units = cursor.getString(columnIndexOrThrow_3);
        final String orderId;
        orderId = cursor.getString(columnIndexOrThrow_4);
        final String locationId;
        locationId = cursor.getString(columnIndexOrThrow_5);
        final boolean book;
        final int _tmp;
        // book is stored as an integer, and any non-zero value reads as true.
        _tmp = cursor.getInt(columnIndexOrThrow_6);
        book = _tmp != 0;
        final String productPrice;
        productPrice = cursor.getString(columnIndexOrThrow_7);
        final String productVarId;
        productVarId = cursor.getString(columnIndexOrThrow_8);
        final String productVarName;
        productVarName = cursor.getString(columnIndexOrThrow_9);
        // The constructor takes orderId before units, not in column-lookup order.
        _item = new OrderItems(id,productId,productName,orderId,units,locationId,book,productPrice,productVarId,productVarName);
        result.add(_item);
      }
      return result;
    } finally {
      // The cursor is closed even if mapping throws. The statement stays open for later calls.
      cursor.close();
    }
  }

  final androidx.room.RoomSQLiteQuery statement;

  final OrderItemsDaoImpl dao;
}
