package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.D;
import androidx.room.b.b_2;
import androidx.room.b.c_2;
import androidx.room.t;
import androidx.room.w;

import b.n.a.f_2;

import com.talsalio.superior.models.StockItemTransfer;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes StockItemTransfer rows. Each write binds its parameters first, then runs
 * between database.c() and database.f(); database.n() is reached only when execution did not
 * throw.
 */
public final class StockItemTransferDaoImpl implements StockItemTransferDao {
    final t database;

    private final androidx.room.c_2<StockItemTransfer> insertionAdapter;

    private final D updateLocationsStatement;

    private final D updateSyncStatement;

    private final D clearSyncStatement;

    private final D updateNamesStatement;

    /**
     * Each statement object is built once here and shared by every later call to its method.
     */
    public StockItemTransferDaoImpl(final t database) {
        this.database = database;
        this.insertionAdapter = new StockItemTransferInsertionAdapter(this, database);
        this.updateLocationsStatement = new StockItemTransferUpdateQuery(this, database);
        this.updateSyncStatement = new StockItemTransferStatusUpdateQuery(this, database);
        this.clearSyncStatement = new StockItemTransferSyncUpdateQuery(this, database);
        this.updateNamesStatement = new StockItemTransferUpdateStatement(this, database);
    }

    @Override
    public LiveData<List<StockItemTransfer>> getAllLive() {
        // Reads the whole table; an empty table gives an empty list.
        final String _sql = "SELECT * FROM StockItemTransfer";
        final w _statement = w.a(_sql, 0);
        // Keep this array listing every table the SQL reads, as the join in OrderDaoImpl lists
        // both of its tables.
        return database.h().a(new String[]{"StockItemTransfer"}, false, new StockItemTransferListQuery(this, _statement));
    }

    @Override
    public LiveData<StockItemTransfer> getLiveById(final String id) {
        // LIKE rather than =, so % and _ inside id act as wildcards and ASCII letters match
        // regardless of case.
        final String _sql = "SELECT * FROM StockItemTransfer WHERE id LIKE?";
        final w _statement = w.a(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and LIKE NULL matches no row.
        if (id == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, id);
        }
        return database.h().a(new String[]{"StockItemTransfer"}, false, new StockItemTransferQuery(this, _statement));
    }

    @Override
    public List<StockItemTransfer> getByStatus(final boolean status) {
        // The filter is on the sync column, not status; true binds 1 and false binds 0.
        final String _sql = "SELECT * FROM StockItemTransfer WHERE sync LIKE?";
        final w _statement = w.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, status ? 1 : 0);
        database.b();
        final Cursor _cursor = c_2.a(database, _statement, false, null);
        try {
            // Columns are found by name, so their order in the table does not matter.
            final int _cursorIndexOfId = b_2.a(_cursor, "id");
            final int _cursorIndexOfFromId = b_2.a(_cursor, "from_id");
            final int _cursorIndexOfToId = b_2.a(_cursor, "to_id");
            final int _cursorIndexOfFromName = b_2.a(_cursor, "from_name");
            final int _cursorIndexOfToName = b_2.a(_cursor, "to_name");
            final int _cursorIndexOfDate = b_2.a(_cursor, "date");
            final int _cursorIndexOfStatus = b_2.a(_cursor, "status");
            final int _cursorIndexOfSync = b_2.a(_cursor, "sync");
            // Sized from the row count so the list never regrows; no matching rows gives an empty
            // list, never null.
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
                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                // status and sync are stored as integers; any nonzero value reads as true, e.g. 2
                // gives true and 0 gives false.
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
            _statement.b();
        }
    }

    /**
     * database.n() is reached only if the adapter call returns normally; database.f() runs either
     * way.
     */
    @Override
    public void insert(final StockItemTransfer transfer) {
        database.b();
        database.c();
        try {
            insertionAdapter.a(transfer);
            database.n();
        } finally {
            database.f();
        }
    }

    /**
     * Positions 1 and 2 carry the new from-location id and name, position 3 the transfer id.
     */
    @Override
    public void updateFromLocation(final String id, final String fromId, final String fromName) {
        database.b();
        final f_2 _stmt = updateNamesStatement.a();
        int _argIndex = 1;
        if (fromId == null) {
            _stmt.a(_argIndex);
        } else {
            _stmt.a(_argIndex, fromId);
        }
        _argIndex = 2;
        if (fromName == null) {
            _stmt.a(_argIndex);
        } else {
            _stmt.a(_argIndex, fromName);
        }
        _argIndex = 3;
        if (id == null) {
            _stmt.a(_argIndex);
        } else {
            _stmt.a(_argIndex, id);
        }
        database.c();
        try {
            _stmt.k();
            database.n();
        } finally {
            database.f();
            // Handed back after database.f() inside finally, so it is returned even when execution
            // throws.
            updateNamesStatement.a(_stmt);
        }
    }

    /**
     * status is bound as 1 or 0 at position 1; the id goes to position 2.
     */
    @Override
    public void updateStatus(final String id, final boolean status) {
        database.b();
        final f_2 _stmt = updateSyncStatement.a();
        int _argIndex = 1;
        _stmt.a(_argIndex, status ? 1 : 0);
        _argIndex = 2;
        if (id == null) {
            _stmt.a(_argIndex);
        } else {
            _stmt.a(_argIndex, id);
        }
        database.c();
        try {
            _stmt.k();
            database.n();
        } finally {
            database.f();
            updateSyncStatement.a(_stmt);
        }
    }

    /**
     * Returns null when nothing matches, including a null id. With several LIKE matches only the
     * first row is returned.
     */
    @Override
    public StockItemTransfer getById(final String id) {
        final String _sql = "SELECT * FROM StockItemTransfer WHERE id LIKE?";
        final w _statement = w.a(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, id);
        }
        database.b();
        final Cursor _cursor = c_2.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = b_2.a(_cursor, "id");
            final int _cursorIndexOfFromId = b_2.a(_cursor, "from_id");
            final int _cursorIndexOfToId = b_2.a(_cursor, "to_id");
            final int _cursorIndexOfFromName = b_2.a(_cursor, "from_name");
            final int _cursorIndexOfToName = b_2.a(_cursor, "to_name");
            final int _cursorIndexOfDate = b_2.a(_cursor, "date");
            final int _cursorIndexOfStatus = b_2.a(_cursor, "status");
            final int _cursorIndexOfSync = b_2.a(_cursor, "sync");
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
            _cursor.close();
            _statement.b();
        }
    }

    /**
     * Positions 1 and 2 carry the new location id and name, position 3 the transfer id.
     */
    @Override
    public void updateToLocation(final String id, final String locationId, final String locationName) {
        database.b();
        final f_2 _stmt = updateLocationsStatement.a();
        int _argIndex = 1;
        if (locationId == null) {
            _stmt.a(_argIndex);
        } else {
            _stmt.a(_argIndex, locationId);
        }
        _argIndex = 2;
        if (locationName == null) {
            _stmt.a(_argIndex);
        } else {
            _stmt.a(_argIndex, locationName);
        }
        _argIndex = 3;
        if (id == null) {
            _stmt.a(_argIndex);
        } else {
            _stmt.a(_argIndex, id);
        }
        database.c();
        try {
            _stmt.k();
            database.n();
        } finally {
            database.f();
            updateLocationsStatement.a(_stmt);
        }
    }

    /**
     * sync is bound as 1 or 0 at position 1; the id goes to position 2.
     */
    @Override
    public void updateSync(final String id, final boolean sync) {
        database.b();
        final f_2 _stmt = clearSyncStatement.a();
        int _argIndex = 1;
        _stmt.a(_argIndex, sync ? 1 : 0);
        _argIndex = 2;
        if (id == null) {
            _stmt.a(_argIndex);
        } else {
            _stmt.a(_argIndex, id);
        }
        database.c();
        try {
            _stmt.k();
            database.n();
        } finally {
            database.f();
            clearSyncStatement.a(_stmt);
        }
    }
}
