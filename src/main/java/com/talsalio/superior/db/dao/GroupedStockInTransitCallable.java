/*
 * Runs the grouped stock-in-transit query for a LiveData and turns each result row into a
 * GroupedStockInTransit. It reaches the database through the DAO's package-visible field and
 * reuses one bound query object across every run.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.GroupedStockInTransit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GroupedStockInTransitCallable implements Callable<List<GroupedStockInTransit>> {
  GroupedStockInTransitCallable(StockInTransitDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this.query = _statement;
  }

  final StockInTransitDaoImpl dao;

  final RoomSQLiteQuery query;

  @Override
  public List<GroupedStockInTransit> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Expects columns named destination, origin and count, as the aliased count(*) in the DAO's
      // query provides. Any absent column throws before rows are read.
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<GroupedStockInTransit> _result = new ArrayList<GroupedStockInTransit>(_cursor.getCount());
      // Rows become items in cursor order through the three-argument constructor. An empty result
      // gives an empty list.
      while(_cursor.moveToNext()) {
        final GroupedStockInTransit _item;
        final String _tmpDestination;
        _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
        final String _tmpOrigin;
        _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new GroupedStockInTransit(_tmpDestination,_tmpOrigin,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The query is shared by every run of the LiveData, so it is released only when this callable is collected
  @Override
  protected void finalize() {
    query.release();
  }
}
