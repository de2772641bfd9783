/*
 * Runs a prepared single-row query against Locations and maps the row to a Locations object.
 * LocationDaoImpl.findLiveById hands it to the invalidation tracker, which calls it again whenever
 * the Locations table changes, so the bound statement is reused across runs. Each run opens a new
 * cursor, resolves the six columns by name, reads at most one row and closes the cursor in
 * finally. A query with no matching row makes call() return null.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import com.talsalio.superior.models.Locations;

import java.util.concurrent.Callable;

class LocationByIdFetcher implements Callable<Locations> {
    final LocationDaoImpl dao;
    final androidx.room.RoomSQLiteQuery statement;

    LocationByIdFetcher(LocationDaoImpl locationDaoImpl, androidx.room.RoomSQLiteQuery _statement) {
        this.dao = locationDaoImpl;
        this.statement = _statement;
    }

    /**
     * The statement has to outlive every run of call(). release() is therefore left to finalize, which
     * runs only if and when this object is collected.
     */
    @Override
    protected void finalize() {
        this.statement.release();
    }

    @Override
    public Locations call() throws Exception {
        // The DAO's package-visible database field is the connection this cursor runs on.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw before any mapping, rather than
            // reading a wrong index.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            Locations _result = null;
            // moveToFirst is false on an empty result, so _result stays null; otherwise only the
            // first row is turned into an object.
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
            // The cursor is closed on every path, including a throw from getString, while the
            // statement is kept for later runs.
            _cursor.close();
        }
    }
}
