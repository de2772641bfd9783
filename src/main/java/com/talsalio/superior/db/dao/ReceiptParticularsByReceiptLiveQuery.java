/*
 * Turns one receipt's rows, joined to product names by
 * ReceiptParticularDaoImpl.observeParticulars, into ReceiptParticular objects each time the
 * LiveData reruns it. A fresh cursor is opened and closed per call over the same bound statement,
 * so repeated runs do not leave cursors open.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ReceiptParticularsByReceiptLiveQuery implements Callable<List<ReceiptParticular>> {
    final ReceiptParticularDaoImpl dao;
    final RoomSQLiteQuery statement;

    ReceiptParticularsByReceiptLiveQuery(ReceiptParticularDaoImpl receiptParticularDaoImpl, RoomSQLiteQuery statement) {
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
            int unitsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "units");
            // synch_status comes between units and price in this SELECT, but the lookups go by
            // name, so that order does not matter here.
            int synchStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "synch_status");
            int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int receiptIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "receipt");
            // An empty result, such as for an unknown receipt id, yields an empty list.
            ArrayList particulars = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Price and receipt go into the same constructor positions as in the blocking
                // query. var_id and var_name are not selected, so they are null.
                ReceiptParticular receiptParticular = new ReceiptParticular(cursor.getString(idIndex), cursor.getString(productIndex), cursor.getString(locationIndex), cursor.getString(unitsIndex), cursor.getString(priceIndex), cursor.getString(receiptIndex), null, null);
                // 0 maps to false; any other stored value maps to true.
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
