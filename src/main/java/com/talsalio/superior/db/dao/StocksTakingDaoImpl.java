/*
 * Reads and updates StocksTaking rows through Room. The constructor creates insert, delete and
 * update adapters plus seven shared statements, all bound to one database. Reads take two forms:
 * blocking methods that run a query once and map each cursor row into a StocksTaking, and LiveData
 * methods that hand a bound query to a callable, which reruns it when the StocksTaking table
 * changes. Writes either pass entities to the insert adapter or acquire a shared statement, bind
 * arguments by position, execute it in a transaction and release it in finally. Blocking methods
 * first assert that they are not inside a suspending transaction.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.StocksTaking;

import java.util.ArrayList;
import java.util.List;

public final class StocksTakingDaoImpl implements StocksTakingDao {
    /**
     * The adapters and statements all share __db, which is also kept as database for the
     * callables.
     */
    public StocksTakingDaoImpl(final RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = new StocksTakingInsertAdapter(this, __db);
        this.deleteAdapter = new StocksTakingDeleteAdapter(this, __db);
        this.updateAdapter = new StocksTakingUpdateAdapter(this, __db);
        this.deleteAllStatement = new StocksTakingDeleteQuery(this, __db);
        this.updateDoneStatement = new StocksTakingDoneUpdateQuery(this, __db);
        this.updateQuantityByVariantStatement = new StocksTakingDoneVariantUpdateQuery(this, __db);
        this.updateSyncByProductStatement = new StocksTakingQuantityUpdateQuery(this, __db);
        this.updateDoneByVariantStatement = new StocksTakingVariantQuantityUpdateQuery(this, __db);
        this.resetAllStatement = new StocksTakingDeleteAllQuery(this, __db);
        this.markSyncedStatement = new StocksTakingSyncStatement(this, __db);
    }

    /**
     * Package-private so the LiveData callables can query through dao.database.
     */
    final RoomDatabase database;

    private final EntityInsertionAdapter<StocksTaking> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<StocksTaking> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<StocksTaking> updateAdapter;

    /**
     * Each shared statement is compiled once and reused across calls, and every method acquires
     * one and releases it in finally.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement updateDoneStatement;

    private final SharedSQLiteStatement updateQuantityByVariantStatement;

    private final SharedSQLiteStatement updateSyncByProductStatement;

    private final SharedSQLiteStatement updateDoneByVariantStatement;

    private final SharedSQLiteStatement resetAllStatement;

    private final SharedSQLiteStatement markSyncedStatement;

    @Override
    public LiveData<List<StocksTaking>> getAll() {
        final String _sql = "SELECT * FROM StocksTaking";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // No arguments are bound. StocksTakingListCallable keeps this statement and reruns it on
        // every StocksTaking change, so the list always reflects the whole table.
        return database.getInvalidationTracker().createLiveData(new String[]{"StocksTaking"},false,new StocksTakingListCallable(this, _statement));
    }

    @Override
    public LiveData<StocksTaking> getById(final String id) {
        // Matches on product_id only; a null id binds NULL, which no row matches.
        final String _sql = "SELECT * FROM StocksTaking WHERE product_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The callable keeps the bound statement, and the LiveData reruns it whenever StocksTaking
        // changes.
        return database.getInvalidationTracker().createLiveData(new String[]{"StocksTaking"},false,new StocksTakingFirstRowQuery(this, _statement));
    }

    @Override
    public LiveData<StocksTaking> getByProductAndLocation(String productId,
            String location) {
        // The placeholders are product_id then variantId, and the location argument is the one
        // compared with variantId.
        final String _sql = "SELECT * FROM StocksTaking WHERE product_id =? AND variantId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (productId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productId);
        }
        // The index is set explicitly so each value lands on its placeholder in query order.
        _argIndex = 2;
        if (location == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, location);
        }
        // StocksTakingFirstRowQueryCopy receives the two-argument statement and reruns it on table
        // changes; the returned LiveData emits a single StocksTaking.
        return database.getInvalidationTracker().createLiveData(new String[]{"StocksTaking"},false,new StocksTakingFirstRowQueryCopy(this, _statement));
    }

    @Override
    public List<StocksTaking> getByProduct(final int sync) {
        // Both filters apply: sync must equal the argument and done must be 1. For example, with 0
        // a row with done 1 and sync 0 is returned, while a row with done 0 is not.
        final String _sql = "SELECT * FROM StocksTaking WHERE sync =? AND done==1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // sync is a primitive int, so there is no null case, and it binds as a long.
        _statement.bindLong(_argIndex, sync);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved by name once; a missing column throws rather than
            // mapping the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
            final int _cursorIndexOfNewQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "new_quantity");
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            // Sized to the row count; no matches gives an empty list.
            final List<StocksTaking> _result = new ArrayList<StocksTaking>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final StocksTaking _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                final String _tmpVariantId;
                _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
                final float _tmpNewQuantity;
                // new_quantity is read with getFloat, so fractional counts are kept.
                _tmpNewQuantity = _cursor.getFloat(_cursorIndexOfNewQuantity);
                final int _tmpDone;
                _tmpDone = _cursor.getInt(_cursorIndexOfDone);
                final int _tmpSync;
                // done and sync are read as plain integers, not booleans.
                _tmpSync = _cursor.getInt(_cursorIndexOfSync);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                // The argument order must match the StocksTaking constructor: id, product name,
                // product id, variant id, quantity, done, sync, location.
                _item = new StocksTaking(_tmpId,_tmpProductName,_tmpProductId,_tmpVariantId,_tmpNewQuantity,_tmpDone,_tmpSync,_tmpLocation);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateDone(final int done, final int id) {
        database.assertNotSuspendingTransaction();
        // Binds done at index 1 and id at index 2 on the statement built by
        // StocksTakingSyncStatement.
        final SupportSQLiteStatement _stmt = markSyncedStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, done);
        _argIndex = 2;
        // id is an int here, while updateSyncStatus takes a string id.
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so callers can't tell whether any row changed.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, so the shared statement is returned even on
            // failure.
            markSyncedStatement.release(_stmt);
        }
    }

    @Override
    public void updateSyncStatus(final int sync, final String id) {
        database.assertNotSuspendingTransaction();
        // Binds sync at index 1 and the id at index 2, with NULL for a null id, on the statement
        // built by StocksTakingQuantityUpdateQuery.
        final SupportSQLiteStatement _stmt = updateSyncByProductStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sync);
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
            updateSyncByProductStatement.release(_stmt);
        }
    }

    @Override
    public void updateLocation(final int qty, final String product,
            final String variant) {
        database.assertNotSuspendingTransaction();
        // Binds qty, product and variant at indexes 1 to 3 on the statement built by
        // StocksTakingDoneVariantUpdateQuery. qty is an int, so fractional quantities can't be
        // passed here.
        final SupportSQLiteStatement _stmt = updateQuantityByVariantStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, qty);
        _argIndex = 2;
        if (product == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, product);
        }
        _argIndex = 3;
        if (variant == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, variant);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateQuantityByVariantStatement.release(_stmt);
        }
    }

    @Override
    public void insertAll(final List<StocksTaking> stocksTakings) {
        database.assertNotSuspendingTransaction();
        // The whole list is inserted in one transaction: if any row throws, nothing is committed,
        // and an empty list inserts nothing.
        database.beginTransaction();
        try {
            // Passing the list lets the adapter reuse one compiled insert for every element.
            insertAdapter.insert(stocksTakings);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<StocksTaking> getUnsynced(final int sync) {
        // The argument is compared with done, not sync. For example, 0 returns every row whose
        // done is 0, whatever its sync value.
        final String _sql = "SELECT * FROM StocksTaking WHERE done =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sync);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
            final int _cursorIndexOfNewQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "new_quantity");
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final List<StocksTaking> _result = new ArrayList<StocksTaking>(_cursor.getCount());
            // The mapping is the same as in getByProduct; only the WHERE clause differs.
            while(_cursor.moveToNext()) {
                final StocksTaking _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                final String _tmpVariantId;
                _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
                final float _tmpNewQuantity;
                _tmpNewQuantity = _cursor.getFloat(_cursorIndexOfNewQuantity);
                final int _tmpDone;
                _tmpDone = _cursor.getInt(_cursorIndexOfDone);
                final int _tmpSync;
                _tmpSync = _cursor.getInt(_cursorIndexOfSync);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _item = new StocksTaking(_tmpId,_tmpProductName,_tmpProductId,_tmpVariantId,_tmpNewQuantity,_tmpDone,_tmpSync,_tmpLocation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void clearAll() {
        database.assertNotSuspendingTransaction();
        // Nothing is bound; the StocksTakingDeleteAllQuery statement runs as built.
        final SupportSQLiteStatement _stmt = resetAllStatement.acquire();
        database.beginTransaction();
        try {
            // Runs in a transaction like the other writes, so a failure leaves the table as it
            // was.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            resetAllStatement.release(_stmt);
        }
    }

    @Override
    public void deleteById(final int done, final String productId) {
        database.assertNotSuspendingTransaction();
        // Binds done at index 1 and productId at index 2 on the statement built by
        // StocksTakingDoneUpdateQuery.
        final SupportSQLiteStatement _stmt = updateDoneStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, done);
        _argIndex = 2;
        if (productId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productId);
        }
        database.beginTransaction();
        try {
            // As with the other writes, the row count is discarded.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateDoneStatement.release(_stmt);
        }
    }

    @Override
    public void deleteByLocation(final int done, final String productId,
            final String location) {
        database.assertNotSuspendingTransaction();
        // Binds done, productId and location at indexes 1 to 3 on the statement built by
        // StocksTakingVariantQuantityUpdateQuery.
        final SupportSQLiteStatement _stmt = updateDoneByVariantStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, done);
        _argIndex = 2;
        // A null productId or location binds NULL rather than failing.
        if (productId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productId);
        }
        _argIndex = 3;
        if (location == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, location);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateDoneByVariantStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<StocksTaking>> observeByProduct(final int sync) {
        // Uses the same filter as getUnsynced, done equals the argument, but returns LiveData.
        final String _sql = "SELECT * FROM StocksTaking WHERE done =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sync);
        // StocksTakingQueryCallable keeps the bound statement and reruns it on each StocksTaking
        // change.
        return database.getInvalidationTracker().createLiveData(new String[]{"StocksTaking"},false,new StocksTakingQueryCallable(this, _statement));
    }

    @Override
    public List<StocksTaking> getAllNow() {
        // Blocking counterpart of getAll: reads every row once, and an empty table gives an empty
        // list.
        final String _sql = "SELECT * FROM StocksTaking";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Uses the same column mapping as the other list reads.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
            final int _cursorIndexOfNewQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "new_quantity");
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final List<StocksTaking> _result = new ArrayList<StocksTaking>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final StocksTaking _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                final String _tmpVariantId;
                _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
                final float _tmpNewQuantity;
                _tmpNewQuantity = _cursor.getFloat(_cursorIndexOfNewQuantity);
                final int _tmpDone;
                _tmpDone = _cursor.getInt(_cursorIndexOfDone);
                final int _tmpSync;
                _tmpSync = _cursor.getInt(_cursorIndexOfSync);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _item = new StocksTaking(_tmpId,_tmpProductName,_tmpProductId,_tmpVariantId,_tmpNewQuantity,_tmpDone,_tmpSync,_tmpLocation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
