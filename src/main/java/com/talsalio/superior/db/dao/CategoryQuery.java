/*
 * Runs a single-category lookup and maps the first matching row to a Categories object, or yields
 * null when no row has that id. The bound query lives as long as this Callable and is released
 * when it is finalized, so it can be run again.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Categories;

import java.util.concurrent.Callable;

class CategoryQuery implements Callable<Categories> {
  final CategoriesDaoImpl dao;

  final RoomSQLiteQuery query;

  CategoryQuery(CategoriesDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public Categories call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Indexes are resolved before checking for a row, so a missing column throws even on an
      // empty result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final Categories _result;
      // Only the first row is read. Any further rows are ignored, and an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result = new Categories(_tmpId,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
