/*
 * Implements ReceiptDao over a RoomDatabase. Each blocking read acquires a RoomSQLiteQuery, runs
 * it through DBUtil.query, maps rows by column name and releases the statement in finally. Each
 * observable read leaves its bound statement with a callable that the invalidation tracker reruns
 * when a watched table changes. Inserts and bulk deletes go through entity adapters, and
 * single-field writes go through shared statements that are acquired for each call, bound,
 * executed inside a transaction and released.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.ReceiptItemSummary;
import com.talsalio.superior.models.ReceiptItems;
import com.talsalio.superior.models.Receipts;

import java.util.ArrayList;
import java.util.List;

/**
 * The find methods query on the calling thread and return plain values. The observe methods hand a
 * callable to getInvalidationTracker().createLiveData and return LiveData.
 */
public final class ReceiptDaoImpl implements ReceiptDao {
    /**
     * Package-visible so the query callables and adapters built in the constructor can reach it
     * through their dao field.
     */
    final androidx.room.RoomDatabase database;
    private final androidx.room.SharedSQLiteStatement deleteReceiptStatement;
    private final androidx.room.EntityInsertionAdapter<Receipts> receiptInsertAdapter;
    /**
     * Holds the ReceiptDeletionAdapter; deleteReceipts is the method here that runs it.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<Receipts> receiptListInsertAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<Receipts> receiptUpdateAdapter;
    private final androidx.room.SharedSQLiteStatement updateCustomerStatement;
    private final androidx.room.SharedSQLiteStatement updateOrderNumberStatement;
    private final androidx.room.SharedSQLiteStatement updateReceiptDateStatement;
    private final androidx.room.SharedSQLiteStatement updateSynchStatusStatement;
    private final androidx.room.SharedSQLiteStatement updatelocalDateStatement;

    /**
     * Every adapter and shared statement is created once and bound to the same database; the
     * shared statements are then borrowed with acquire and handed back with release on each call.
     */
    public ReceiptDaoImpl(androidx.room.RoomDatabase databaseVar) {
        this.database = databaseVar;
        this.receiptInsertAdapter = new ReceiptInsertionAdapter(this, databaseVar);
        this.receiptListInsertAdapter = new ReceiptDeletionAdapter(this, databaseVar);
        this.receiptUpdateAdapter = new ReceiptUpdateAdapter(this, databaseVar);
        this.updateCustomerStatement = new ReceiptCustomerUpdateStatement(this, databaseVar);
        this.updateOrderNumberStatement = new ReceiptOrderNumberUpdateStatement(this, databaseVar);
        this.updatelocalDateStatement = new ReceiptDateUpdateQuery(this, databaseVar);
        this.updateSynchStatusStatement = new ReceiptSyncStatusUpdateQuery(this, databaseVar);
        this.updateReceiptDateStatement = new ReceiptIdUpdateQuery(this, databaseVar);
        this.deleteReceiptStatement = new ReceiptDeleteStatement(this, databaseVar);
    }

    @Override
    public Receipts findReceiptById(String id) {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Receipts where id =?", 1);
        // A null id is bound with bindNull, and id =? never matches NULL, so the method then
        // returns null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        // The query runs on the calling thread and the cursor is fully read before the method
        // returns.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            // Looking columns up by name makes the mapping independent of column order; a missing
            // column throws before any row is read.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int orderNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order_number");
            int localDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "local_date");
            int customerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            int synchStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "synch_status");
            Receipts receipt = null;
            // Only the first row becomes a Receipts object; an empty result returns null.
            if (cursor.moveToFirst()) {
                receipt = new Receipts();
                receipt.setId(cursor.getString(idIndex));
                receipt.setDate(cursor.getString(dateIndex));
                receipt.setOrderNumber(cursor.getString(orderNumberIndex));
                receipt.setLocalDate(cursor.getString(localDateIndex));
                receipt.setCustomer(cursor.getString(customerIndex));
                // synch_status is stored as an integer, so 0 maps to false and any other value,
                // such as 1, maps to true.
                boolean _tmp = true;
                if (cursor.getInt(synchStatusIndex) == 0) {
                    _tmp = false;
                }
                receipt.setSynchStatus(_tmp);
            }
            return receipt;
        } finally {
            // The statement is released here because nothing else keeps it, unlike the LiveData
            // callables, which reuse theirs on every rerun.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public LiveData<Receipts> observeReceiptById(String id) {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Receipts where id =?", 1);
        // The id is bound once here; every rerun of the callable reuses this binding, so the
        // LiveData always tracks the same receipt.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Receipts"}, false, new ReceiptSingleQueryCallable(this, statement));
    }

    @Override
    public LiveData<List<Receipts>> observeReceiptsBySynchStatus(boolean synchStatus) {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Receipts WHERE synch_status=?", 1);
        // true binds 1 and false binds 0, so true matches only rows whose synch_status is exactly
        // 1.
        statement.bindLong(1, synchStatus ? 1 : 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Receipts"}, false, new ReceiptListFetchCallable(this, statement));
    }

    @Override
    public List<Receipts> findReceiptsBySynchStatus(boolean synchStatus) {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Receipts WHERE synch_status=?", 1);
        statement.bindLong(1, synchStatus ? 1 : 0);
        // Room's transaction check runs before the query, as it does in every blocking method
        // here.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int orderNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order_number");
            int localDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "local_date");
            int customerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            int synchStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "synch_status");
            // The list is sized to the row count, and no match gives an empty list, never null.
            List<Receipts> receiptList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Receipts receipt = new Receipts();
                receipt.setId(cursor.getString(idIndex));
                receipt.setDate(cursor.getString(dateIndex));
                receipt.setOrderNumber(cursor.getString(orderNumberIndex));
                receipt.setLocalDate(cursor.getString(localDateIndex));
                receipt.setCustomer(cursor.getString(customerIndex));
                // Any non-zero synch_status reads as true, so a stored 1 gives true and 0 gives
                // false.
                boolean synched = false;
                if (cursor.getInt(synchStatusIndex) != 0) {
                    synched = true;
                }
                receipt.setSynchStatus(synched);
                receiptList.add(receipt);
            }
            return receiptList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<ReceiptItems> findReceiptItems(String receiptId) {
        // Inner joins keep only lines whose product exists, and each ReceiptParticular row gives
        // one item repeating the receipt fields; a receipt with three lines yields three items
        // sharing id and date.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT Receipts.id,Receipts.date,Receipts.customer,Receipts.order_number,Products.name as product,ReceiptParticular.units,ReceiptParticular.price,ReceiptParticular.var_id,ReceiptParticular.var_name FROM Receipts INNER JOIN ReceiptParticular ON ReceiptParticular.receipt=Receipts.id INNER JOIN Products ON Products.id=ReceiptParticular.product WHERE Receipts.id =?", 1);
        if (receiptId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, receiptId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int customerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            int orderNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order_number");
            int productIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product");
            int unitsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "units");
            int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int varIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "var_id");
            int varNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "var_name");
            // A receipt with no matching lines, or an unknown id, gives an empty list.
            List<ReceiptItems> receiptItemsList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // units and price are read with getString, so numeric values arrive as their text
                // form.
                receiptItemsList.add(new ReceiptItems(cursor.getString(idIndex), cursor.getString(dateIndex), cursor.getString(customerIndex), cursor.getString(orderNumberIndex), cursor.getString(productIndex), cursor.getString(unitsIndex), cursor.getString(priceIndex), cursor.getString(varIdIndex), cursor.getString(varNameIndex)));
            }
            return receiptItemsList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<ReceiptItems> findReceiptItemsByOrder(String receiptId) {
        // Same columns as findReceiptItems, except customer is Customer.name through an extra
        // inner join; a receipt whose customer id has no Customer row yields no items at all.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT Receipts.id,Receipts.date,Customer.name as customer,Receipts.order_number,Products.name as product,ReceiptParticular.units,ReceiptParticular.price,ReceiptParticular.var_id,ReceiptParticular.var_name FROM Receipts INNER JOIN Customer ON Customer.id = Receipts.customer INNER JOIN ReceiptParticular ON ReceiptParticular.receipt=Receipts.id INNER JOIN Products ON Products.id=ReceiptParticular.product WHERE Receipts.id =?", 1);
        if (receiptId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, receiptId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int customerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            int orderNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order_number");
            int productIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product");
            int unitsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "units");
            int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int varIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "var_id");
            int varNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "var_name");
            List<ReceiptItems> receiptItemsList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                receiptItemsList.add(new ReceiptItems(cursor.getString(idIndex), cursor.getString(dateIndex), cursor.getString(customerIndex), cursor.getString(orderNumberIndex), cursor.getString(productIndex), cursor.getString(unitsIndex), cursor.getString(priceIndex), cursor.getString(varIdIndex), cursor.getString(varNameIndex)));
            }
            return receiptItemsList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<Receipts> findReceiptsFiltered(String localDate, boolean synchStatus) {
        // local_date !=? excludes the given date; a row whose local_date is NULL never passes,
        // since comparing NULL gives NULL, and a null localDate makes every row fail.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Receipts WHERE local_date !=? AND synch_status=?", 2);
        if (localDate == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, localDate);
        }
        // The flag goes to index 2 because the local date takes index 1.
        statement.bindLong(2, synchStatus ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int orderNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order_number");
            int localDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "local_date");
            int customerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customer");
            int synchStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "synch_status");
            // Each surviving row becomes a Receipts object in cursor order, and no rows give an
            // empty list.
            List<Receipts> receiptList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Receipts receipt = new Receipts();
                receipt.setId(cursor.getString(idIndex));
                receipt.setDate(cursor.getString(dateIndex));
                receipt.setOrderNumber(cursor.getString(orderNumberIndex));
                receipt.setLocalDate(cursor.getString(localDateIndex));
                receipt.setCustomer(cursor.getString(customerIndex));
                boolean synched = false;
                if (cursor.getInt(synchStatusIndex) != 0) {
                    synched = true;
                }
                receipt.setSynchStatus(synched);
                receiptList.add(receipt);
            }
            return receiptList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * endTransaction() in finally runs even when the adapter throws, and setTransactionSuccessful() is then skipped.
     */
    @Override
    public void insertReceipt(Receipts receipt) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.receiptInsertAdapter.insert(receipt);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The whole list goes through a single transaction span, not one span per element.
     */
    @Override
    public void insertReceipts(List<Receipts> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.receiptInsertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes each receipt by id through ReceiptDeletionAdapter, all in one transaction.
     */
    @Override
    public void deleteReceipts(List<Receipts> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.receiptListInsertAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Index 1 gets the date and index 2 the receipt id. The statement's SQL must use its
     * placeholders in that order.
     */
    @Override
    public void updateReceiptDate(String date, String receiptId) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is borrowed for this call and must be handed back in finally, so
        // another caller can reuse it.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.updatelocalDateStatement.acquire();
        if (date == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, date);
        }
        if (receiptId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, receiptId);
        }
        // Binding happens before the transaction opens; only the execution runs inside it, so a
        // failed update is rolled back.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction on every path, including a throw from
            // executeUpdateDelete.
            this.updatelocalDateStatement.release(statement);
        }
    }

    @Override
    public void updateReceiptCustomer(String customerId, String receiptId) {
        this.database.assertNotSuspendingTransaction();
        // customerId goes to index 1 and receiptId to index 2, the same argument order as the
        // method parameters.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.updateCustomerStatement.acquire();
        if (customerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, customerId);
        }
        if (receiptId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, receiptId);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateCustomerStatement.release(statement);
        }
    }

    @Override
    public void updateOrderNumber(String orderNumber, String receiptId) {
        this.database.assertNotSuspendingTransaction();
        // orderNumber takes index 1 and receiptId index 2; a null for either is bound as SQL NULL.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.updateOrderNumberStatement.acquire();
        if (orderNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, orderNumber);
        }
        if (receiptId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, receiptId);
        }
        // An id that matches no row updates nothing and raises no error, because the affected-row
        // count is discarded.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateOrderNumberStatement.release(statement);
        }
    }

    /**
     * The flag is bound first at index 1 and the id second.
     */
    @Override
    public void updateSynchStatus(boolean synchStatus, String receiptId) {
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = this.updateSynchStatusStatement.acquire();
        statement.bindLong(1, synchStatus ? 1 : 0);
        if (receiptId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, receiptId);
        }
        this.database.beginTransaction();
        try {
            // A receipt id that matches no row leaves the table unchanged without any error.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateSynchStatusStatement.release(statement);
        }
    }

    /**
     * A null id binds bindNull(1), and id=? never matches NULL, so nothing is deleted.
     */
    @Override
    public void deleteReceipt(String id) {
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteReceiptStatement.acquire();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        this.database.beginTransaction();
        try {
            // The returned count of deleted rows is ignored, so deleting a missing id is silent.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteReceiptStatement.release(statement);
        }
    }

    @Override
    public LiveData<List<Receipts>> observeReceiptsByCustomer(String date) {
        // Receipts are matched on an exact local_date equal to the argument; a null argument is
        // bound as NULL and matches nothing.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Receipts WHERE local_date =?", 1);
        if (date == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, date);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Receipts"}, false, new ReceiptListQueryCallable(this, statement));
    }

    @Override
    public LiveData<List<ReceiptItemSummary>> observeReceiptItemSummaries(String receiptId) {
        // Lines and payments are both joined on the receipt, so the result is their cross product:
        // 2 lines and 3 payments give 6 rows, and a receipt with no payment gives none.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT Receipts.id,Receipts.date,Receipts.customer,Receipts.order_number,Products.name as product,ReceiptParticular.units,ReceiptParticular.price,ReceiptPayment.type,ReceiptPayment.amount,ReceiptPayment.transaction_id FROM Receipts INNER JOIN ReceiptParticular ON ReceiptParticular.receipt=Receipts.id INNER JOIN ReceiptPayment ON ReceiptPayment.receipt=Receipts.id INNER JOIN Products ON Products.id=ReceiptParticular.product WHERE Receipts.id =? ", 1);
        if (receiptId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, receiptId);
        }
        // All four joined tables are watched, so a change to any of them reruns the query.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Receipts", "ReceiptParticular", "ReceiptPayment", "Products"}, false, new ReceiptItemSummaryQueryCallable(this, statement));
    }
}
