/*
 * Runs a bound query against the notification DAO's database and builds one NotificationMessages
 * object per row, in cursor order. Column positions are resolved by name before the loop. The
 * cursor is closed in a finally block even when mapping throws. The query object is held by this
 * Callable for reuse and released only when the Callable is finalized.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.NotificationMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class NotificationMessagesListQuery implements Callable<List<NotificationMessages>> {
  final NotificationDaoImpl dao;

  final RoomSQLiteQuery query;

  NotificationMessagesListQuery(NotificationDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public List<NotificationMessages> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks any of these six names, so the query must
      // select all of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "read_status");
      // The cursor's row count presizes the list, so it does not grow during the loop.
      final List<NotificationMessages> _result = new ArrayList<NotificationMessages>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationMessages _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final boolean _tmpRead_status;
        final int _tmp;
        // read_status is stored as an integer, and any nonzero value maps to true. For example, 1
        // becomes true and 0 becomes false, matching how the insertion adapter writes it.
        _tmp = _cursor.getInt(_cursorIndexOfReadStatus);
        _tmpRead_status = _tmp != 0;
        // The constructor takes the values in this fixed positional order, so reordering the
        // arguments would silently misplace fields.
        _item = new NotificationMessages(_tmpId,_tmpTitle,_tmpBody,_tmpType,_tmpTime,_tmpRead_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
