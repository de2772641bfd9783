/*
 * Implements StockItemTransferDao on a RoomDatabase: reads map the eight StockItemTransfer columns
 * into objects, with status and sync read as integers where nonzero means true. Writes go through
 * one insertion adapter and four shared UPDATE statements built in the constructor. getAllLive and
 * getLiveById return LiveData whose query is kept bound inside a callable and rerun by Room's
 * invalidation tracker whenever the StockItemTransfer table changes, while getByStatus and getById
 * query once on the calling thread. Boolean arguments are bound as 1 for true and 0 for false, so
 * reads and writes agree on the stored form.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.StockItemTransfer;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes StockItemTransfer rows. Each write binds its parameters first, then runs
 * between database.beginTransaction() and database.endTransaction(); database.setTransactionSuccessful()
 * is reached only when execution did not throw.
 */
public final class StockItemTransferDaoImpl implements StockItemTransferDao {
    final RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter<StockItemTransfer> insertionAdapter;

    /**
     * Run by updateToLocation, which binds locationId, locationName, then id.
     */
    private final SharedSQLiteStatement updateLocationsStatement;

    /**
     * Run by updateStatus, which binds the flag as 1 or 0 and then the id.
     */
    private final SharedSQLiteStatement updateSyncStatement;

    /**
     * Run by updateSync, which binds the flag as 1 or 0 and then the id.
     */
    private final SharedSQLiteStatement clearSyncStatement;

    /**
     * Run by updateFromLocation, which binds fromId, fromName, then id.
     */
    private final SharedSQLiteStatement updateNamesStatement;

    public StockItemTransferDaoImpl(final RoomDatabase database) {
        this.database = database;
        // All five helpers are bound to the database passed here and receive this DAO.
        this.insertionAdapter = new StockItemTransferInsertionAdapter(this, database);
        this.updateLocationsStatement = new StockItemTransferUpdateStatement(this, database);
        this.updateSyncStatement = new StockItemTransferStatusUpdateQuery(this, database);
        this.clearSyncStatement = new StockItemTransferSyncUpdateQuery(this, database);
        this.updateNamesStatement = new StockItemTransferUpdateQuery(this, database);
    }

    @Override
    public LiveData<List<StockItemTransfer>> getAllLive() {
        final String _sql = "SELECT * FROM StockItemTransfer";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only StockItemTransfer is watched, so any write to that table reruns the query; the
        // bound query lives as long as the callable.
        return database.getInvalidationTracker().createLiveData(new String[]{"StockItemTransfer"}, false, new StockItemTransferListQuery(this, _statement));
    }

    @Override
    public LiveData<StockItemTransfer> getLiveById(final String id) {
        // Matches id with LIKE rather than =, so % and _ in the argument act as wildcards and
        // ASCII letters compare case-insensitively; an id without those characters matches only
        // its own row, apart from letter case.
        final String _sql = "SELECT * FROM StockItemTransfer WHERE id LIKE?";
        // RoomSQLiteQuery.acquire takes the SQL and its argument count, one here, and may hand
        // back a pooled instance.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Rebuilt from the same bound id each time the table changes.
        return database.getInvalidationTracker().createLiveData(new String[]{"StockItemTransfer"}, false, new StockItemTransferQuery(this, _statement));
    }

    @Override
    public List<StockItemTransfer> getByStatus(final boolean status) {
        // The boolean argument is compared with the sync column, not status: true binds 1 and
        // selects rows whose sync is 1.
        final String _sql = "SELECT * FROM StockItemTransfer WHERE sync LIKE?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, status ? 1 : 0);
        database.assertNotSuspendingTransaction();
        // false means Room does not copy the cursor into an in-memory one, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
            final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
            final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            // An empty match yields an empty list, not null.
            final List<StockItemTransfer> _result = new ArrayList<StockItemTransfer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StockItemTransfer _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpFromId;
                _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
                final String _tmpToId;
                _tmpToId = _cursor.getString(_cursorIndexOfToId);
                final String _tmpFromName;
                _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
                final String _tmpToName;
                _tmpToName = _cursor.getString(_cursorIndexOfToName);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final boolean _tmpStatus;
                final int _tmp;
                // status and sync are stored as integers; any nonzero value reads as true, so a
                // stored 2 would also map to true.
                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = _tmp != 0;
                final boolean _tmpSync;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _tmpSync = _tmp_1 != 0;
                _item = new StockItemTransfer(_tmpId,_tmpFromId,_tmpToId,_tmpFromName,_tmpToName,_tmpDate,_tmpStatus,_tmpSync);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * database.setTransactionSuccessful() is reached only if the adapter call returns normally;
     * database.endTransaction() runs either way.
     */
    @Override
    public void insert(final StockItemTransfer transfer) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(transfer);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds fromId to placeholder 1, fromName to 2 and the transfer id to 3, so the SQL of
     * updateNamesStatement must list its placeholders in that order.
     */
    @Override
    public void updateFromLocation(final String id, final String fromId, final String fromName) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateNamesStatement.acquire();
        int _argIndex = 1;
        if (fromId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fromId);
        }
        _argIndex = 2;
        if (fromName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fromName);
        }
        _argIndex = 3;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // Binding happens outside the transaction; only execution runs inside it, and the
        // affected-row count is discarded, so an unknown id changes nothing without an error.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Handed back after database.endTransaction() inside finally, so it is returned even
            // when execution throws.
            updateNamesStatement.release(_stmt);
        }
    }

    /**
     * Writes the flag as 1 or 0 to placeholder 1 and the id to 2 through the statement held in
     * updateSyncStatement.
     */
    @Override
    public void updateStatus(final String id, final boolean status) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateSyncStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status ? 1 : 0);
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateSyncStatement.release(_stmt);
        }
    }

    @Override
    public StockItemTransfer getById(final String id) {
        // Same LIKE match as getLiveById, read once: returns null when nothing matches and maps
        // only the first cursor row when several do, as an argument containing % could cause.
        final String _sql = "SELECT * FROM StockItemTransfer WHERE id LIKE?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
            final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
            final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final StockItemTransfer _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpFromId;
                _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
                final String _tmpToId;
                _tmpToId = _cursor.getString(_cursorIndexOfToId);
                final String _tmpFromName;
                _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
                final String _tmpToName;
                _tmpToName = _cursor.getString(_cursorIndexOfToName);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final boolean _tmpStatus;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = _tmp != 0;
                final boolean _tmpSync;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
                _tmpSync = _tmp_1 != 0;
                _result = new StockItemTransfer(_tmpId,_tmpFromId,_tmpToId,_tmpFromName,_tmpToName,_tmpDate,_tmpStatus,_tmpSync);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and query are freed in finally even if mapping throws; after release the
            // query must not be reused.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds locationId, locationName and then id, the same layout as updateFromLocation but
     * through updateLocationsStatement.
     */
    @Override
    public void updateToLocation(final String id, final String locationId, final String locationName) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateLocationsStatement.acquire();
        int _argIndex = 1;
        if (locationId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, locationId);
        }
        _argIndex = 2;
        if (locationName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, locationName);
        }
        _argIndex = 3;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateLocationsStatement.release(_stmt);
        }
    }

    /**
     * Binds the flag as 1 or 0 and then the id, the same layout as updateStatus but through
     * clearSyncStatement.
     */
    @Override
    public void updateSync(final String id, final boolean sync) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearSyncStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sync ? 1 : 0);
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearSyncStatement.release(_stmt);
        }
    }
}
