package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps rows of ReceiptParticularDaoImpl.observeParticulars. Here product holds Products.name
 * through the join alias, not the product id.
 */
class ReceiptParticularsByReceiptLiveQuery implements Callable<List<ReceiptParticular>> {
    final ReceiptParticularDaoImpl dao;
    final RoomSQLiteQuery statement;

    ReceiptParticularsByReceiptLiveQuery(ReceiptParticularDaoImpl receiptParticularDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = receiptParticularDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<ReceiptParticular> call() throws Exception {
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "product");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "location");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "units");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "synch_status");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "receipt");
            // Columns are found by name, so the SELECT order (synch_status before price) need not
            // match the constructor order.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The observed query selects no var_id or var_name, so those two are always null
                // here.
                ReceiptParticular receiptParticular = new ReceiptParticular(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), null, null);
                // synch_status is stored as an integer, and any nonzero value counts as true.
                receiptParticular.setSynchStatus(query.getInt(columnIndexOrThrow5) != 0);
                arrayList.add(receiptParticular);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    // The query is shared with the LiveData, so it is released only when this callable is collected.
    @Override
    protected void finalize() {
        this.statement.release();
    }
}
