/*
 * Stores purchases through a Room database. Writes run on the calling thread, each in its own
 * transaction: the insert goes through an EntityInsertionAdapter, four updates through shared
 * precompiled statements acquired and released per call, and the date update and delete through
 * execute(), which compiles fresh SQL each time. Reads are either LiveData, rerun by the
 * invalidation tracker when Purchase changes, or blocking lookups that map a cursor to Purchase
 * objects and release their statement at once. deletePurchase removes a purchase's payments, item
 * particulars and the purchase itself as one transaction.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.Purchase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDaoImpl implements PurchaseDao {
    // Package-visible, so the helpers given this dao can reach it.
    final RoomDatabase database;

    private final EntityInsertionAdapter<Purchase> insertionAdapter;

    // Holds the UpdatePurchaseSupplierStatement and serves updatePurchaseSupplier.
    private final SharedSQLiteStatement syncStatusUpdateStatement;

    // Holds the UpdatePurchaseLocation statement, used by updatePurchaseLocation.
    private final SharedSQLiteStatement localDateUpdateStatement;

    private final SharedSQLiteStatement completeStatusUpdateStatement;

    // Holds the UpdatePurchaseSyncStatus statement, used by updatePurchaseSyncStatus;
    // deletePurchase does not use it.
    private final SharedSQLiteStatement deleteStatement;

    public PurchaseDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new PurchaseInsertAdapter(this, database);
        this.syncStatusUpdateStatement = new UpdatePurchaseSupplierStatement(this, database);
        this.localDateUpdateStatement = new UpdatePurchaseLocation(this, database);
        this.completeStatusUpdateStatement = new UpdatePurchaseCompleteStatus(this, database);
        this.deleteStatement = new UpdatePurchaseSyncStatus(this, database);
    }

    @Override
    public void insertPurchase(final Purchase purchase) {
        // Room's guard: throws IllegalStateException when called from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts inside the transaction; if it throws, setTransactionSuccessful is skipped
            // and endTransaction rolls back.
            this.insertionAdapter.insert(purchase);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Purchase>> observePurchases() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Purchase", 0);
        // All rows, in no stated order; the statement is kept by the callable for reruns on each
        // change to Purchase rather than released here.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Purchase"}, false, new PurchaseListQuery(this, statement));
    }

    @Override
    public void updatePurchaseLocation(String locationId, String localDate) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.localDateUpdateStatement.acquire();
        // A null argument binds SQL NULL; positions follow the parameter order, locationId 1 and
        // localDate 2.
        if (locationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, locationId);
        }
        if (localDate == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, localDate);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction in finally so the shared statement is free for the
            // next call even when the update fails.
            this.localDateUpdateStatement.release(statement);
        }
    }

    // PurchaseQuery is rerun whenever Purchase changes, so its statement is not released here.
    @Override
    public LiveData<Purchase> observePurchase(String purchaseId) {
        // LIKE without wildcards matches the id ignoring ASCII case, and any % or _ inside
        // purchaseId acts as a wildcard.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Purchase WHERE id LIKE?", 1);
        if (purchaseId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, purchaseId);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Purchase"}, false, new PurchaseQuery(this, statement));
    }

    @Override
    public Purchase getPurchase(String purchaseId) {
        // Same query as observePurchase, but run once on the caller's thread and returned
        // directly.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Purchase WHERE id LIKE?", 1);
        if (purchaseId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, purchaseId);
        }
        this.database.assertNotSuspendingTransaction();
        // Runs synchronously; the cursor is read directly rather than copied.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int localDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_date");
            // Lookups are by name, so these mixed camelCase and snake_case names have to match the
            // table's columns exactly.
            final int purchaseOrderNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseOrderNumber");
            final int supplierIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supplierId");
            final int supplierNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supplierName");
            final int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_id");
            final int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
            final int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
            final int completeStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete_status");
            Purchase _result = null;
            // Only the first matching row is mapped; with no match the method returns null, and
            // extra matches from LIKE are ignored.
            if (cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = cursor.getString(idIndex);
                final String _tmpDate;
                _tmpDate = cursor.getString(dateIndex);
                final String _tmpLocalDate;
                _tmpLocalDate = cursor.getString(localDateIndex);
                final String _tmpPurchaseOrderNumber;
                _tmpPurchaseOrderNumber = cursor.getString(purchaseOrderNumberIndex);
                final String _tmpSupplierId;
                _tmpSupplierId = cursor.getString(supplierIdIndex);
                final String _tmpSupplierName;
                _tmpSupplierName = cursor.getString(supplierNameIndex);
                final String _tmpLocationId;
                _tmpLocationId = cursor.getString(locationIdIndex);
                final String _tmpLocationName;
                _tmpLocationName = cursor.getString(locationNameIndex);
                final boolean _tmpSyncStatus;
                final int _tmp;
                _tmp = cursor.getInt(syncStatusIndex);
                // Flags are stored as integers; only 0 maps to false.
                _tmpSyncStatus = _tmp != 0;
                final boolean _tmpCompleteStatus;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(completeStatusIndex);
                _tmpCompleteStatus = _tmp_1 != 0;
                _result = new Purchase(_tmpId,_tmpDate,_tmpLocalDate,_tmpPurchaseOrderNumber,_tmpSupplierId,_tmpSupplierName,_tmpLocationId,_tmpLocationName,_tmpSyncStatus,_tmpCompleteStatus);
            }
            return _result;
        } finally {
            cursor.close();
            // Unlike the LiveData queries, this statement is used once, so it is released together
            // with closing the cursor.
            statement.release();
        }
    }

    @Override
    public void updatePurchaseSupplier(String newSupplier, String purchaseId) {
        this.database.assertNotSuspendingTransaction();
        // Positions: 1 is the new supplier, 2 the purchase id, each bound as text or NULL.
        final SupportSQLiteStatement statement = this.syncStatusUpdateStatement.acquire();
        if (newSupplier == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newSupplier);
        }
        if (purchaseId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, purchaseId);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.syncStatusUpdateStatement.release(statement);
        }
    }

    @Override
    public List<Purchase> getPurchasesByFlags(boolean syncStatus, boolean completeStatus) {
        // Both flags go in as 1 or 0; LIKE compares text forms, so a stored 1 matches the bound 1.
        // For example getPurchasesByFlags(false, true) returns rows with sync_status 0 and
        // complete_status 1.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Purchase WHERE sync_status LIKE? AND complete_status LIKE?", 2);
        statement.bindLong(1, syncStatus ? 1L : 0L);
        statement.bindLong(2, completeStatus ? 1L : 0L);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int localDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_date");
            final int purchaseOrderNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseOrderNumber");
            final int supplierIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supplierId");
            final int supplierNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supplierName");
            final int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_id");
            final int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
            final int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
            final int completeStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete_status");
            // An empty result gives an empty list, never null.
            final List<Purchase> _result = new ArrayList<Purchase>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Purchase _item;
                final String _tmpId;
                _tmpId = cursor.getString(idIndex);
                final String _tmpDate;
                _tmpDate = cursor.getString(dateIndex);
                final String _tmpLocalDate;
                _tmpLocalDate = cursor.getString(localDateIndex);
                final String _tmpPurchaseOrderNumber;
                _tmpPurchaseOrderNumber = cursor.getString(purchaseOrderNumberIndex);
                final String _tmpSupplierId;
                _tmpSupplierId = cursor.getString(supplierIdIndex);
                final String _tmpSupplierName;
                _tmpSupplierName = cursor.getString(supplierNameIndex);
                final String _tmpLocationId;
                _tmpLocationId = cursor.getString(locationIdIndex);
                final String _tmpLocationName;
                _tmpLocationName = cursor.getString(locationNameIndex);
                final boolean _tmpSyncStatus;
                final int _tmp;
                _tmp = cursor.getInt(syncStatusIndex);
                _tmpSyncStatus = _tmp != 0;
                final boolean _tmpCompleteStatus;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(completeStatusIndex);
                _tmpCompleteStatus = _tmp_1 != 0;
                _item = new Purchase(_tmpId,_tmpDate,_tmpLocalDate,_tmpPurchaseOrderNumber,_tmpSupplierId,_tmpSupplierName,_tmpLocationId,_tmpLocationName,_tmpSyncStatus,_tmpCompleteStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            // Released in finally because this query object runs only once.
            statement.release();
        }
    }

    @Override
    public void updatePurchaseSyncStatus(boolean status, String purchaseId) {
        this.database.assertNotSuspendingTransaction();
        // Position 1 is the status as 1 or 0, position 2 the purchase id.
        final SupportSQLiteStatement statement = this.deleteStatement.acquire();
        statement.bindLong(1, status ? 1L : 0L);
        if (purchaseId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, purchaseId);
        }
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed, which is discarded here.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public void updatePurchaseCompleteStatus(boolean status, String localDate) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.completeStatusUpdateStatement.acquire();
        // status becomes 1 or 0 at position 1; localDate, or NULL, fills position 2.
        statement.bindLong(1, status ? 1L : 0L);
        if (localDate == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, localDate);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.completeStatusUpdateStatement.release(statement);
        }
    }

    @Override
    public void updatePurchaseDate(String date, String localDate, String id) {
        // Binds date, local_date and id to positions 1 to 3; for example updatePurchaseDate("a",
        // "b", "p1") sets both dates on rows whose id is like "p1".
        execute("UPDATE Purchase SET date=?, local_date=? WHERE id LIKE ?", date, localDate, id);
    }

    @Override
    public void deletePurchase(String id) {
        // The outer transaction groups the three deletes: each execute() opens a nested
        // transaction inside it, so all three commit together at the end, and an exception in any
        // leaves none applied.
        this.database.beginTransaction();
        try {
            // Payments and item particulars for the purchase go first; all three deletes use LIKE,
            // so the same case and wildcard rules apply to id.
            execute("DELETE FROM PurchasePayment WHERE purchase_id LIKE ?", id);
            execute("DELETE FROM PurchaseItemParticulars WHERE purchase_id LIKE ?", id);
            // The purchase row goes last, after the rows that point to it by purchase_id.
            execute("DELETE FROM Purchase WHERE id LIKE ?", id);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Runs one write in its own transaction, binding the values in order. */
    private void execute(String sql, String... values) {
        this.database.assertNotSuspendingTransaction();
        // Compiled fresh on each call rather than shared, and closed in finally, so no statement
        // outlives the call.
        final SupportSQLiteStatement statement = this.database.compileStatement(sql);
        // SQLite parameters are numbered from 1, so values[i] goes to position i + 1; a null entry
        // binds NULL.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, values[i]);
            }
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            try {
                // SupportSQLiteStatement is Closeable, so close() declares IOException; it is
                // swallowed here after the transaction has already ended.
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }
}
