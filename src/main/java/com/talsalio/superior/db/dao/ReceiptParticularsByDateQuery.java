package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps the per-date summary from observeParticularsByReceipt. There is one row per product, and
 * units holds SUM(units) over that day's particulars.
 */
class ReceiptParticularsByDateQuery implements Callable<List<ReceiptParticular>> {
    final ReceiptParticularDaoImpl dao;
    final RoomSQLiteQuery statement;

    ReceiptParticularsByDateQuery(ReceiptParticularDaoImpl receiptParticularDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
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
            // Every value is read as a string, including the summed units. For example, an integer
            // SUM of 3 and 2 comes back as "5".
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "receipt");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "synch_status");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id, location, price and receipt come from one arbitrary row of each product
                // group, since SQLite allows bare columns beside SUM.
                ReceiptParticular receiptParticular = new ReceiptParticular(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), null, null);
                // A nonzero synch_status reads as true. The flag also comes from a single row of
                // the group.
                receiptParticular.setSynchStatus(query.getInt(columnIndexOrThrow7) != 0);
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
