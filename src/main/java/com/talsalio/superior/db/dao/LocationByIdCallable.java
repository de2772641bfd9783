/*
 * Runs a prepared single-row query against Locations and maps the row to a Locations object.
 * LocationDaoImpl.findById passes it to the invalidation tracker as the compute step of its
 * LiveData, so call() may run many times on the same bound statement. Each run opens a fresh
 * cursor, looks up the six columns by name, builds at most one object and closes the cursor before
 * returning. When the query yields no row, the LiveData receives null.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import com.talsalio.superior.models.Locations;

import java.util.concurrent.Callable;

class LocationByIdCallable implements Callable<Locations> {
    final LocationDaoImpl dao;
    final androidx.room.RoomSQLiteQuery statement;

    LocationByIdCallable(LocationDaoImpl locationDaoImpl, androidx.room.RoomSQLiteQuery _statement) {
        this.dao = locationDaoImpl;
        this.statement = _statement;
    }

    /**
     * call() leaves the statement untouched, so it can run more than once. release() waits for the
     * collector to reclaim this object, which may never happen.
     */
    @Override
    protected void finalize() {
        this.statement.release();
    }

    @Override
    public Locations call() throws Exception {
        // The cursor is opened against the DAO's database field, which is package-visible so this
        // class can reach it.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Columns are found by name, so a result set missing any of the six columns throws
            // here, before any row is read.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            Locations _result = null;
            // Only the first row is mapped; with the id=? filter any later row is ignored, and an
            // empty result leaves _result null.
            if (_cursor.moveToFirst()) {
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                String _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                String _tmpType = _cursor.getString(_cursorIndexOfType);
                _result = new Locations(_tmpId, _tmpName, _tmpAddress, _tmpPhone, _tmpEmail, _tmpType);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a read throws, while the statement
            // stays bound for the next run.
            _cursor.close();
        }
    }
}
