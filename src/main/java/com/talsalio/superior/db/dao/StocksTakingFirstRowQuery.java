/*
 * Reads at most one StocksTaking row for an observable caller. It runs the bound statement, maps
 * the first row if there is one and closes the cursor. Which row comes first depends on the
 * statement passed in by StocksTakingDaoImpl.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.StocksTaking;

import java.util.concurrent.Callable;

class StocksTakingFirstRowQuery implements Callable<StocksTaking> {
    final StocksTakingDaoImpl dao;
    final RoomSQLiteQuery statement;

    StocksTakingFirstRowQuery(StocksTakingDaoImpl stocksTakingDaoImpl, RoomSQLiteQuery statement) {
        this.dao = stocksTakingDaoImpl;
        this.statement = statement;
    }

    @Override
    public StocksTaking call() throws java.lang.Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Columns are looked up before any row is read, so a missing column throws even when
            // the result is empty.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_name");
            int productIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
            int variantIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "variantId");
            int newQuantityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "new_quantity");
            int doneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "done");
            int syncIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sync");
            int locationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location");
            // Stays null when the query returns no rows, so callers then receive null rather than
            // an exception.
            StocksTaking stocksTaking = null;
            if (cursor.moveToFirst()) {
                // Only the first row is mapped and any later rows are ignored. new_quantity is
                // read as a float, done and sync as ints.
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
