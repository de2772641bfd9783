/*
 * Reads all rows of a prepared Stock query into Stock objects: id as an int, product as a string,
 * and total and minimum_required as floats. The cursor is closed on every call, while the
 * statement is released only in finalize.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.Stock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class StockListQueryCallable implements Callable<List<Stock>> {
  final StockDaoImpl stockDao;
  final RoomSQLiteQuery statement;

  StockListQueryCallable(StockDaoImpl stockDao, RoomSQLiteQuery statement) {
    this.stockDao = stockDao;
    this.statement = statement;
  }

  @Override
  public List<Stock> call() throws Exception {
    // The cursor is not copied and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(stockDao.database, statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfMinimumRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_required");
      // No matching rows gives an empty list, not null.
      final List<Stock> _result = new ArrayList<Stock>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stock _item;
        _item = new Stock();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _item.setProduct(_tmpProduct);
        final float _tmpTotal;
        // getFloat narrows the stored value to float precision, so a total stored with more digits
        // reads back rounded to about seven significant digits.
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final float _tmpMinimumRequired;
        _tmpMinimumRequired = _cursor.getFloat(_cursorIndexOfMinimumRequired);
        _item.setMinimumRequired(_tmpMinimumRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Release the query statement
  @Override
  protected void finalize() {
    statement.release();
  }
}
