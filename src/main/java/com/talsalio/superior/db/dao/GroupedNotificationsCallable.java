/*
 * Runs the grouped notification query and turns each row into a GroupedNotificationMessages of
 * title, body, type and count. NotificationDaoImpl hands it to Room's invalidation tracker, which
 * calls call() again on the dao's database whenever NotificationMessages changes, so the one bound
 * statement is kept for the callable's life and released in finalize().
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.GroupedNotificationMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GroupedNotificationsCallable implements Callable<List<GroupedNotificationMessages>> {
    final RoomSQLiteQuery statement;

    final NotificationDaoImpl dao;

    GroupedNotificationsCallable(NotificationDaoImpl notificationDaoImpl, RoomSQLiteQuery statement) {
        this.dao = notificationDaoImpl;
        this.statement = statement;
    }

    @Override
    public List<GroupedNotificationMessages> call() throws Exception {
        // The cursor is read in place, not copied, and the finally block closes it whether mapping
        // finishes or throws.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if the query lacks that column, so a changed SELECT list fails at
            // once instead of reading the wrong column.
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final List<GroupedNotificationMessages> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _tmpTitle;
                _tmpTitle = cursor.getString(titleIndex);
                final String _tmpBody;
                _tmpBody = cursor.getString(bodyIndex);
                final String _tmpType;
                _tmpType = cursor.getString(typeIndex);
                final int _tmpCount;
                // count is the COUNT(*) alias: how many notifications share this row's type.
                _tmpCount = cursor.getInt(countIndex);
                final GroupedNotificationMessages _item = new GroupedNotificationMessages(_tmpTitle, _tmpBody, _tmpType, _tmpCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    // The query is released only when this callable is collected, as it may run many times.
    protected void finalize() {
        this.statement.release();
    }
}
