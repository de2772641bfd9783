/*
 * Room DAO implementation for OrderItems. It keeps one database handle and a set of statement
 * adapters, all built in the constructor. Writes go through an adapter inside a transaction that
 * is ended in finally. Reads bind an order id into a pooled RoomSQLiteQuery. getByOrderId runs it
 * once and releases it. observeByOrderId instead hands the statement to OrderItemsByOrderQuery for
 * repeated runs.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.OrderItems;

import java.util.ArrayList;
import java.util.List;

public final class OrderItemsDaoImpl implements OrderItemsDao {
  /**
   * Package-private because OrderItemsByOrderQuery reads dao.database to run its query.
   */
  final androidx.room.RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter<OrderItems> insertionAdapter;

  private final androidx.room.EntityDeletionOrUpdateAdapter<OrderItems> deletionAdapter;

  private final androidx.room.EntityDeletionOrUpdateAdapter<OrderItems> updateAdapter;

  /**
   * One statement object that deleteById reuses across calls through acquire() and release().
   */
  private final androidx.room.SharedSQLiteStatement deleteByOrderAdapter;

  /**
   * Each adapter gets this DAO and the database; the adapters are created once and live as long as
   * the DAO.
   */
  public OrderItemsDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new OrderItemsInsertionAdapter(this,database);
    this.deletionAdapter = new OrderItemsDeletionAdapter(this,database);
    this.updateAdapter = new OrderItemsUpdateAdapter(this,database);
    this.deleteByOrderAdapter = new OrderItemsDeleteQuery(this,database);
  }

  /**
   * setTransactionSuccessful() is reached only if the adapter call returns. endTransaction() runs on every path.
   */
  @Override
  public void insert(OrderItems order) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(order);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(String id) {
    database.assertNotSuspendingTransaction();
    // The same statement object is taken from deleteByOrderAdapter. It is given back in finally
    // whether or not executeUpdateDelete() throws.
    final androidx.sqlite.db.SupportSQLiteStatement stmt = deleteByOrderAdapter.acquire();
    // A null id is bound as SQL NULL rather than passed to bindString.
    if (id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, id);
    }
    // The id is bound before the transaction opens, so only executeUpdateDelete() runs inside it.
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByOrderAdapter.release(stmt);
    }
  }

  /**
   * The INNER JOIN drops items whose product_id has no Products row. For the same order this can
   * return fewer items than getByOrderId, which reads OrderItems alone.
   */
  @Override
  public LiveData<List<OrderItems>> observeByOrderId(String orderId) {
    final String _sql = "SELECT OrderItems.id,OrderItems.product_id,OrderItems.product_name ,OrderItems.units,OrderItems.order_id,OrderItems.location_id,OrderItems.book,OrderItems.productPrice,OrderItems.product_var_id,OrderItems.product_var_name FROM OrderItems INNER JOIN Products on Products.id = OrderItems.product_id WHERE order_id=?";
    // The pooled query has one argument slot. It is not released in this method, because
    // OrderItemsByOrderQuery takes ownership of it.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // Both joined tables are watched, so a change to either one reruns the query. false means the
    // callable is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"OrderItems","Products"}, false, new OrderItemsByOrderQuery(this,_statement));
  }

  @Override
  public List<OrderItems> getByOrderId(String orderId) {
    // SELECT * is safe here because each column is looked up by name below, not by position.
    final String _sql = "SELECT * FROM OrderItems where order_id=?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // Checked after binding but before the query, so a misuse throws before any cursor is opened.
    database.assertNotSuspendingTransaction();
    final Cursor cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int productIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
      final int productNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_name");
      final int orderIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
      final int unitsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "units");
      final int locationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location_id");
      final int bookIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "book");
      final int productPriceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "productPrice");
      final int productVarIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_var_id");
      final int productVarNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_var_name");
      final List<OrderItems> _result = new ArrayList<OrderItems>(cursor.getCount());
      while(cursor.moveToNext()) {
        final OrderItems _item;
        final int id;
        id = cursor.getInt(idIndex);
        final String productId;
        productId = cursor.getString(productIdIndex);
        final String productName;
        productName = cursor.getString(productNameIndex);
        // Named orderId2 to avoid shadowing the method parameter that selected these rows.
        final String orderId2;
        orderId2 = cursor.getString(orderIdIndex);
        final String units;
        units = cursor.getString(unitsIndex);
        final String locationId;
        locationId = cursor.getString(locationIdIndex);
        final boolean book;
        final int _tmp;
        _tmp = cursor.getInt(bookIndex);
        book = _tmp != 0;
        final String productPrice;
        productPrice = cursor.getString(productPriceIndex);
        final String productVarId;
        productVarId = cursor.getString(productVarIdIndex);
        final String productVarName;
        productVarName = cursor.getString(productVarNameIndex);
        _item = new OrderItems(id,productId,productName,orderId2,units,locationId,book,productPrice,productVarId,productVarName);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      // Released here because this query runs once, unlike the one kept by OrderItemsByOrderQuery.
      _statement.release();
    }
  }
}
