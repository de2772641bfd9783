/*
 * Implements stock storage over a Room database: a list of Stock entities is inserted in one
 * transaction, the whole table can be observed as LiveData, and one stock row can be fetched by
 * product id on the calling thread. The constructor builds the adapters once, passing this DAO and
 * the database. The observed query is handed to a callable that the invalidation tracker re-runs
 * after Stock changes.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.Stock;

import java.util.List;

public final class StockDaoImpl implements StockDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter<Stock> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Stock> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Stock> updateAdapter;

  public StockDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new StockInsertionAdapter(this, database);
    this.deletionAdapter = new StockDeletionAdapter(this, database);
    this.updateAdapter = new StockUpdateAdapter(this, database);
  }

  @Override
  public void insertAll(final List<Stock> stocks) {
    // setTransactionSuccessful() is reached only if the adapter call returns normally, and
    // endTransaction() runs in every case, so a failing list never reaches
    // setTransactionSuccessful().
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Room runs one insert per list element on a shared statement, and an empty list inserts
      // nothing but still commits.
      insertionAdapter.insert(stocks);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Stock>> getAllLive() {
    final String _sql = "SELECT * FROM Stock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No arguments are bound, and the statement stays with the callable for its re-runs, so it is
    // not released here.
    return database.getInvalidationTracker().createLiveData(new String[]{"Stock"}, false, new StockListQueryCallable(this, _statement));
  }

  @Override
  public Stock getByProductId(final String id) {
    // product=? is an exact match, unlike a LIKE lookup; a null id binds NULL, which matches no
    // row, so the result is null.
    final String _sql = "SELECT * FROM Stock WHERE product=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProduct = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfTotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfMinimumRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_required");
      final Stock _result;
      // Only the first matching row is used, and any later rows for the same product are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Stock();
        // The id is read as an int and the two quantities as floats before they are set on a new
        // Stock.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setProduct(_cursor.getString(_cursorIndexOfProduct));
        _result.setTotal(_cursor.getFloat(_cursorIndexOfTotal));
        _result.setMinimumRequired(_cursor.getFloat(_cursorIndexOfMinimumRequired));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement's release(), on both the row and the no-row path.
      _cursor.close();
      _statement.release();
    }
  }
}
