/*
 * Maps the per-product rows for one local date, built by
 * ReceiptParticularDaoImpl.observeParticularsByReceipt, into ReceiptParticular objects for
 * LiveData. Each call runs the bound statement on a new cursor and closes it, so the statement can
 * run again whenever ReceiptParticular, Products or Receipts change.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ReceiptParticularsByDateQuery implements Callable<List<ReceiptParticular>> {
    final ReceiptParticularDaoImpl dao;
    final RoomSQLiteQuery statement;

    ReceiptParticularsByDateQuery(ReceiptParticularDaoImpl receiptParticularDaoImpl, RoomSQLiteQuery statement) {
        this.dao = receiptParticularDaoImpl;
        this.statement = statement;
    }

    @Override
    public List<ReceiptParticular> call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product");
            int locationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location");
            // units here is the SUM alias from the query, read as a string like the other columns.
            int unitsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "units");
            int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int receiptIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "receipt");
            int synchStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "synch_status");
            ArrayList particulars = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // var_id and var_name are not selected, so the last two constructor arguments are
                // null. product carries the product name from the join.
                ReceiptParticular receiptParticular = new ReceiptParticular(cursor.getString(idIndex), cursor.getString(productIndex), cursor.getString(locationIndex), cursor.getString(unitsIndex), cursor.getString(priceIndex), cursor.getString(receiptIndex), null, null);
                // A nonzero synch_status such as 1 becomes true, and 0 becomes false.
                receiptParticular.setSynchStatus(cursor.getInt(synchStatusIndex) != 0);
                particulars.add(receiptParticular);
            }
            return particulars;
        } finally {
            cursor.close();
        }
    }

    // The query is shared with the LiveData, so it is released only when this callable is collected.
    @Override
    protected void finalize() {
        this.statement.release();
    }
}
