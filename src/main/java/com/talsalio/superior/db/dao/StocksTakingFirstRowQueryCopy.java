/*
 * Reads at most one StocksTaking row from the statement it is given. It maps only the first row
 * and closes the cursor on every call, including when mapping throws. Which row comes first
 * depends on the statement passed in by StocksTakingDaoImpl.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.StocksTaking;

import java.util.concurrent.Callable;

class StocksTakingFirstRowQueryCopy implements Callable<StocksTaking> {
    final StocksTakingDaoImpl dao;
    final RoomSQLiteQuery statement;

    StocksTakingFirstRowQueryCopy(StocksTakingDaoImpl stocksTakingDaoImpl, RoomSQLiteQuery statement) {
        this.dao = stocksTakingDaoImpl;
        this.statement = statement;
    }

    @Override
    public StocksTaking call() throws java.lang.Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Every column index is resolved up front, so a result missing any of the eight
            // columns throws before rows are checked.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_name");
            int productIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
            int variantIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "variantId");
            int newQuantityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "new_quantity");
            int doneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "done");
            int syncIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sync");
            int locationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location");
            // An empty result leaves this null, and null is what the caller gets back.
            StocksTaking stocksTaking = null;
            if (cursor.moveToFirst()) {
                // Further rows after the first are never read. new_quantity comes back as a float
                // and done and sync as ints.
                stocksTaking = new StocksTaking(cursor.getInt(idIndex), cursor.getString(productNameIndex), cursor.getString(productIdIndex), cursor.getString(variantIdIndex), cursor.getFloat(newQuantityIndex), cursor.getInt(doneIndex), cursor.getInt(syncIndex), cursor.getString(locationIndex));
            }
            return stocksTaking;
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
