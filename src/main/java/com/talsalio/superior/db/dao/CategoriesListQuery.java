/*
 * Runs the all-categories query each time it is called and turns every cursor row into a
 * Categories object built from its id and name columns. The query object is kept for reuse across
 * runs and is released only when this Callable is finalized.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Categories;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CategoriesListQuery implements Callable<List<Categories>> {
  final CategoriesDaoImpl dao;

  final RoomSQLiteQuery query;

  CategoriesListQuery(CategoriesDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public List<Categories> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Column indexes are looked up by name once per run. A missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The cursor's row count presizes the list, so it does not grow inside the loop.
      final List<Categories> _result = new ArrayList<Categories>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Categories _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new Categories(_tmpId, _tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
