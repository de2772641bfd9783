/*
 * Stores and reads PurchasePayment rows through Room. insert and deleteById each run one prepared
 * write inside a transaction that commits only after setTransactionSuccessful, so an exception
 * rolls the write back. getByPurchaseId reads once on the calling thread. getLiveByPurchaseId
 * hands its bound query to PurchasePaymentListQuery, which reruns it whenever the PurchasePayment
 * table changes and reaches the database through the package-private database field.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.PurchasePayment;

import java.util.ArrayList;
import java.util.List;

public final class PurchasePaymentDao implements PurchasePaymentDao2 {
    public PurchasePaymentDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new PurchasePaymentInsertionAdapter(this, database);
        deletionAdapter = new PurchasePaymentDeleteQuery(this, database);
        clearStatement = new PurchasePaymentAmountUpdateQuery(this, database);
    }

    @Override
    public void insert(PurchasePayment payment) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            insertionAdapter.insert(payment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public void deleteById(String id) {
        database.assertNotSuspendingTransaction();
        // Unlike the query methods below, this binds the id with bindString and has no null
        // branch, so callers pass a non-null id.
        SupportSQLiteStatement statement = deletionAdapter.acquire();
        statement.bindString(1, id);
        database.beginTransaction();

        try {
            // The count of affected rows from executeUpdateDelete is not returned to the caller.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deletionAdapter.release(statement);
        }

    }

    @Override
    public List<PurchasePayment> getByPurchaseId(String purchaseId) {
        // LIKE treats purchaseId as a pattern. Without wildcards it matches case-insensitively for
        // ASCII, so 'p-7' finds 'P-7'. A '%' or '_' in the value widens the match, so 'p_7' also
        // finds 'pX7'. A null purchaseId matches no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PurchasePayment WHERE purchase_id LIKE?", 1);
        if (purchaseId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, purchaseId);
        }

        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);

        List<PurchasePayment> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int transactionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_id");
            // Each row becomes a PurchasePayment built from id, purchase_id, type, amount read as
            // a float, and transaction_id, in that constructor order. An empty result gives an
            // empty list.
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String paymentPurchaseId = cursor.getString(purchaseIdIndex);
                list.add(new PurchasePayment(id, paymentPurchaseId, cursor.getString(typeIndex), cursor.getFloat(amountIndex), cursor.getString(transactionIdIndex)));
            }
        } finally {
            cursor.close();
            // The one-shot query is released right after its cursor closes.
            query.release();
        }

        return list;
    }

    @Override
    public LiveData<List<PurchasePayment>> getLiveByPurchaseId(String purchaseId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PurchasePayment WHERE purchase_id LIKE?", 1);
        if (purchaseId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, purchaseId);
        }

        // The query stays acquired for the LiveData's lifetime; PurchasePaymentListQuery releases
        // it in finalize.
        return database.getInvalidationTracker().createLiveData(new String[]{"PurchasePayment"}, false, new PurchasePaymentListQuery(this, query));
    }

    final RoomDatabase database;
    private final EntityInsertionAdapter<PurchasePayment> insertionAdapter;
    private final SharedSQLiteStatement deletionAdapter;
    private final SharedSQLiteStatement clearStatement;
}
