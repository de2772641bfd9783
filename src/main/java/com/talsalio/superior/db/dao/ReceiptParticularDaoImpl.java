/*
 * Reads and writes receipt line items (ReceiptParticular rows) through Room. Inserts go through
 * one insertion adapter inside a transaction, and deletes go through pooled shared statements. A
 * blocking query maps rows by receipt id, while two LiveData reads hand their statements to
 * callable classes that rerun when the joined tables change. Every transaction is closed in a
 * finally block, so a failed write is rolled back.
 */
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

public final class ReceiptParticularDaoImpl implements ReceiptParticularDao {
    /**
     * Package-visible so the query callables can open their cursors on this same database.
     */
    final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<ReceiptParticular> deleteAdapter;
    /**
     * Pooled statements: each call acquires one, binds it and releases it after the transaction
     * ends.
     */
    private final SharedSQLiteStatement deleteByReceiptStatement;
    private final EntityInsertionAdapter<ReceiptParticular> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ReceiptParticular> updateAdapter;
    private final SharedSQLiteStatement updateStatement;
    private final SharedSQLiteStatement updateSynchStatusStatement;

    /**
     * Builds every adapter and statement once per DAO, so later calls reuse them instead of
     * compiling SQL each time.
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
        // A failure before setTransactionSuccessful leaves nothing written; the list and array
        // variants below follow the same pattern.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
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
            // The whole list shares one transaction: if the third of five rows fails, the first
            // two are rolled back too.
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
            // Inserts the varargs as an array; a call with no arguments inserts nothing but still
            // opens and commits a transaction.
            this.insertionAdapter.insert(receiptParticularArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ReceiptParticular> getParticularsByReceipt(String receiptId) {
        boolean synchStatus;
        // Acquired from Room's pool with one argument and released in the finally block after the
        // cursor is closed.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ReceiptParticular WHERE receipt =?", 1);
        // A null receipt id binds NULL; receipt = NULL is never true, so the result is then an
        // empty list.
        if (receiptId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, receiptId);
        }
        this.database.assertNotMainThread();
        // Blocking query on the calling thread, unlike the LiveData methods below.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            // Each lookup throws if SELECT * lacks that column.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product");
            int locationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int unitsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "units");
            int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int receiptIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "receipt");
            int varIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "var_id");
            int varNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "var_name");
            int synchStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "synch_status");
            ArrayList particulars = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor arguments follow the column order id, product, location, units,
                // price, receipt, var_id, var_name; swapping two reads would put values in the
                // wrong fields.
                ReceiptParticular receiptParticular = new ReceiptParticular(cursor.getString(idIndex), cursor.getString(productIndex), cursor.getString(locationIndex), cursor.getString(unitsIndex), cursor.getString(priceIndex), cursor.getString(receiptIndex), cursor.getString(varIdIndex), cursor.getString(varNameIndex));
                // synch_status is stored as an integer: 0 maps to false and any other value, such
                // as 1, to true.
                if (cursor.getInt(synchStatusIndex) != 0) {
                    synchStatus = true;
                } else {
                    synchStatus = false;
                }
                receiptParticular.setSynchStatus(synchStatus);
                particulars.add(receiptParticular);
            }
            return particulars;
        } finally {
            cursor.close();
            // Releasing in finally returns the pooled statement even when mapping a row throws.
            statement.release();
        }
    }

    @Override
    public LiveData<List<ReceiptParticular>> observeParticularsByReceipt(String localDate) {
        // Groups by product across every receipt whose local_date matches, so units is summed: two
        // lines of one product with units 2 and 3 on that date come back as one entry with a sum
        // of 5. The inner joins drop lines whose product or receipt row is missing, and product
        // holds the product name, not its id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT ReceiptParticular.id,Products.name as product,ReceiptParticular.location,SUM(ReceiptParticular.units) as units,ReceiptParticular.price,ReceiptParticular.receipt,ReceiptParticular.synch_status FROM ReceiptParticular inner join Products on Products.id = ReceiptParticular.product inner join Receipts on Receipts.id = ReceiptParticular.receipt WHERE Receipts.local_date =? GROUP BY ReceiptParticular.product ", 1);
        if (localDate == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, localDate);
        }
        // All three joined tables are listed so a change to any of them reruns the query. The
        // statement is not released here because ReceiptParticularsByDateQuery keeps using it.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ReceiptParticular", "Products", "Receipts"}, false, new ReceiptParticularsByDateQuery(this, statement));
    }

    @Override
    public LiveData<List<ReceiptParticular>> observeParticulars(String receiptId) {
        // Returns one receipt's lines, each kept separate, with Products.name in place of the
        // product id; var_id and var_name are not selected.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT ReceiptParticular.id,Products.name as product,ReceiptParticular.location,ReceiptParticular.units,ReceiptParticular.synch_status,ReceiptParticular.price,ReceiptParticular.receipt FROM ReceiptParticular inner join Products on Products.id = ReceiptParticular.product WHERE receipt =?", 1);
        if (receiptId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, receiptId);
        }
        // Watches only ReceiptParticular and Products, the two tables this join reads.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ReceiptParticular", "Products"}, false, new ReceiptParticularsByReceiptLiveQuery(this, statement));
    }

    @Override
    public void deleteParticularsByReceipt(String receiptId) {
        this.database.assertNotMainThread();
        // Acquired before the transaction and released in finally, so the shared statement is
        // handed back even if the delete throws.
        SupportSQLiteStatement statement = this.deleteByReceiptStatement.acquire();
        if (receiptId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, receiptId);
        }
        this.database.beginTransaction();
        try {
            // The affected row count returned here is discarded.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByReceiptStatement.release(statement);
        }
    }

    @Override
    public void deleteParticular(String particularId) {
        this.database.assertNotMainThread();
        // updateStatement holds DELETE FROM ReceiptParticular WHERE id=?, so only that line goes.
        SupportSQLiteStatement statement = this.updateStatement.acquire();
        if (particularId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, particularId);
        }
        // Uses the same acquire, bind, transaction and release order as
        // deleteParticularsByReceipt.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(statement);
        }
    }
}
