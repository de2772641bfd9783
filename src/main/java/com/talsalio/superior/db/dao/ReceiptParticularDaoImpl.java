package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads that return plain lists run on the caller's thread and refuse the main thread through
 * assertNotMainThread.
 */
public final class ReceiptParticularDaoImpl implements ReceiptParticularDao {
    final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<ReceiptParticular> deleteAdapter;
    private final SharedSQLiteStatement deleteByReceiptStatement;
    private final EntityInsertionAdapter<ReceiptParticular> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ReceiptParticular> updateAdapter;
    private final SharedSQLiteStatement updateStatement;
    private final SharedSQLiteStatement updateSynchStatusStatement;

    /**
     * Each adapter and shared statement is created once here and reused across calls on the same
     * database.
     */
    public ReceiptParticularDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new ReceiptParticularInsertAdapter(this, roomDatabase);
        this.deleteAdapter = new ReceiptParticularDeleteAdapter(this, roomDatabase);
        this.updateAdapter = new ReceiptParticularUpdateAdapter(this, roomDatabase);
        this.deleteByReceiptStatement = new ReceiptParticularDeleteByReceiptStatement(this, roomDatabase);
        this.updateStatement = new ReceiptParticularDeleteByIdStatement(this, roomDatabase);
        this.updateSynchStatusStatement = new UpdateReceiptSynchStatement(this, roomDatabase);
    }

    @Override
    public void insertParticular(ReceiptParticular receiptParticular) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The row is committed only if the insert returns. A thrown exception skips
            // setTransactionSuccessful and rolls back.
            this.insertionAdapter.insert(receiptParticular);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertParticulars(List<ReceiptParticular> list) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // All particulars in the list commit together or not at all. An empty list writes
            // nothing.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertParticularArray(ReceiptParticular... receiptParticularArr) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(receiptParticularArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ReceiptParticular> getParticularsByReceipt(String str) {
        boolean z;
        // This query is not shared with a LiveData, so it is released in the finally block as soon
        // as the cursor closes.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ReceiptParticular WHERE receipt =?", 1);
        // A null receipt binds NULL, and "receipt = NULL" is never true in SQL, so the result is
        // an empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotMainThread();
        Cursor query = androidx.room.util.DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "product");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "location");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "units");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "receipt");
            // SELECT * includes var_id and var_name, so this is the only read here that fills
            // them.
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "var_id");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "var_name");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "synch_status");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                ReceiptParticular receiptParticular = new ReceiptParticular(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8));
                if (query.getInt(columnIndexOrThrow9) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                receiptParticular.setSynchStatus(z);
                arrayList.add(receiptParticular);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public LiveData<List<ReceiptParticular>> observeParticularsByReceipt(String str) {
        // Groups by product within receipts whose local_date matches, giving one row per product
        // per day. The inner joins drop particulars with no matching product or receipt.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT ReceiptParticular.id,Products.name as product,ReceiptParticular.location,SUM(ReceiptParticular.units) as units,ReceiptParticular.price,ReceiptParticular.receipt,ReceiptParticular.synch_status FROM ReceiptParticular inner join Products on Products.id = ReceiptParticular.product inner join Receipts on Receipts.id = ReceiptParticular.receipt WHERE Receipts.local_date =? GROUP BY ReceiptParticular.product ", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // All three joined tables are observed. Leaving one out would stop the list refreshing
        // when that table changes.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ReceiptParticular", "Products", "Receipts"}, false, new ReceiptParticularsByDateQuery(this, acquire));
    }

    @Override
    public LiveData<List<ReceiptParticular>> observeParticulars(String str) {
        // Products.name is aliased to product, so the list carries names. Particulars whose
        // product has no Products row are excluded by the inner join.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT ReceiptParticular.id,Products.name as product,ReceiptParticular.location,ReceiptParticular.units,ReceiptParticular.synch_status,ReceiptParticular.price,ReceiptParticular.receipt FROM ReceiptParticular inner join Products on Products.id = ReceiptParticular.product WHERE receipt =?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Ownership of the acquired query passes to the callable, which releases it in finalize().
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ReceiptParticular", "Products"}, false, new ReceiptParticularsByReceiptLiveQuery(this, acquire));
    }

    @Override
    public void deleteParticularsByReceipt(String str) {
        this.database.assertNotMainThread();
        // Binding happens before the transaction. The statement goes back to the shared pool only
        // after endTransaction, even on failure.
        SupportSQLiteStatement acquire = this.deleteByReceiptStatement.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByReceiptStatement.release(acquire);
        }
    }

    @Override
    public void deleteParticular(String str) {
        this.database.assertNotMainThread();
        // updateStatement holds DELETE FROM ReceiptParticular WHERE id=?, so only that line goes.
        SupportSQLiteStatement acquire = this.updateStatement.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(acquire);
        }
    }
}
