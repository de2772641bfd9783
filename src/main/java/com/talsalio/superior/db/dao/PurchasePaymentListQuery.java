/*
 * Turns each row of a bound PurchasePayment query into a PurchasePayment and serves as the compute
 * function that Room's LiveData calls on every invalidation of the PurchasePayment table. The same
 * query object is reused across runs and released only in finalize.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.PurchasePayment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class PurchasePaymentListQuery implements Callable<List<PurchasePayment>> {
    PurchasePaymentListQuery(PurchasePaymentDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<PurchasePayment> call() throws Exception {
        // A new cursor is opened on each run and closed in finally. The query is not released here
        // because the next run needs it.
        Cursor cursor = DBUtil.query(dao.database, this.statement, false, null);

        List<PurchasePayment> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int transactionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_id");
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String purchaseId = cursor.getString(purchaseIdIndex);
                // amount is read with getFloat and passed fourth. This mapping matches the one in
                // PurchasePaymentDao.getByPurchaseId, so both reads build the same objects from
                // the same row.
                list.add(new PurchasePayment(id, purchaseId, cursor.getString(typeIndex), cursor.getFloat(amountIndex), cursor.getString(transactionIdIndex)));
            }
        } finally {
            cursor.close();
        }

        return list;
    }

    @Override
    protected void finalize() {
        this.statement.release();
    }

    private final PurchasePaymentDao dao;
    private final RoomSQLiteQuery statement;
}
