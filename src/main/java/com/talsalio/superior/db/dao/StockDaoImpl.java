package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.t;
import androidx.room.w;

import com.talsalio.superior.models.Stock;

import java.util.List;

/**
 * Stock table access. The three adapters are built once per instance and all use the database
 * passed in.
 */
public final class StockDaoImpl implements StockDao {
  final t database;

  private final c_2<Stock> insertionAdapter;

  private final b_2<Stock> deletionAdapter;

  private final b_2<Stock> updateAdapter;

  public StockDaoImpl(final t database) {
    this.database = database;
    this.insertionAdapter = new StockInsertionAdapter(this, database);
    this.deletionAdapter = new StockDeletionAdapter(this, database);
    this.updateAdapter = new StockUpdateAdapter(this, database);
  }

  @Override
  public void insertAll(final List<Stock> stocks) {
    // n() is reached only if the adapter call returns normally, and f() runs in every case, so a
    // failing list never reaches n().
    database.b();
    database.c();
    try {
      insertionAdapter.a(stocks);
      database.n();
    } finally {
      database.f();
    }
  }

  @Override
  public LiveData<List<Stock>> getAllLive() {
    final String _sql = "SELECT * FROM Stock";
    final w _statement = w.a(_sql, 0);
    // The query takes no arguments, so the statement has zero slots. The result is tied to the
    // "Stock" table name.
    return database.h().a(new String[]{"Stock"}, false, new StockListQueryCallable(this, _statement));
  }

  @Override
  public Stock getByProductId(final String id) {
    final String _sql = "SELECT * FROM Stock WHERE product=?";
    final w _statement = w.a(_sql, 1);
    int _argIndex = 1;
    // A null id takes the one-argument path instead of being passed as a string.
    if (id == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, id);
    }
    database.b();
    final Cursor _cursor = androidx.room.b.c_2.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.b.b_2.a(_cursor, "id");
      final int _cursorIndexOfProduct = androidx.room.b.b_2.a(_cursor, "product");
      final int _cursorIndexOfTotal = androidx.room.b.b_2.a(_cursor, "total");
      final int _cursorIndexOfMinimumRequired = androidx.room.b.b_2.a(_cursor, "minimum_required");
      final Stock _result;
      // Only the first row is read. Extra rows for the same product are ignored, and no row gives
      // null.
      if (_cursor.moveToFirst()) {
        _result = new Stock();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setProduct(_cursor.getString(_cursorIndexOfProduct));
        _result.setTotal(_cursor.getFloat(_cursorIndexOfTotal));
        _result.setMinimumRequired(_cursor.getFloat(_cursorIndexOfMinimumRequired));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement's b(), on both the row and the no-row path.
      _cursor.close();
      _statement.b();
    }
  }
}
