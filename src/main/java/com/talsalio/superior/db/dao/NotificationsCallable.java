/*
 * Turns the rows of a NotificationMessages query into NotificationMessages objects.
 * observeNotifications in NotificationDaoImpl passes it, with a statement bound to a type, to the
 * invalidation tracker, which reruns call() on the dao's database whenever the table changes; the
 * statement is held across runs and released only in finalize().
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.NotificationMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class NotificationsCallable implements Callable<List<NotificationMessages>> {
    final RoomSQLiteQuery statement;

    final NotificationDaoImpl dao;

    NotificationsCallable(NotificationDaoImpl notificationDaoImpl, RoomSQLiteQuery statement) {
        this.dao = notificationDaoImpl;
        this.statement = statement;
    }

    @Override
    public List<NotificationMessages> call() throws Exception {
        // Read directly rather than copied; the finally block closes the cursor on success or on a
        // mapping error.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indexes are looked up by name once per run and throw if a column is absent, so a
            // SELECT * that loses a column fails instead of misreading.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int readStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read_status");
            final List<NotificationMessages> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int _tmpId;
                _tmpId = cursor.getInt(idIndex);
                final String _tmpTitle;
                _tmpTitle = cursor.getString(titleIndex);
                final String _tmpBody;
                _tmpBody = cursor.getString(bodyIndex);
                final String _tmpType;
                _tmpType = cursor.getString(typeIndex);
                final String _tmpTime;
                _tmpTime = cursor.getString(timeIndex);
                final boolean _tmpRead_status;
                final int _tmp;
                // read_status is stored as an integer: only 0 gives false, so 1 or any other value
                // gives true.
                _tmp = cursor.getInt(readStatusIndex);
                _tmpRead_status = _tmp != 0;
                final NotificationMessages _item = new NotificationMessages(_tmpId, _tmpTitle, _tmpBody, _tmpType, _tmpTime, _tmpRead_status);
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
