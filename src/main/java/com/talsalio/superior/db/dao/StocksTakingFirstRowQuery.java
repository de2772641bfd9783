package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.StocksTaking;

import java.util.concurrent.Callable;

/**
 * Callable behind a LiveData that yields at most one StocksTaking row from the statement it was
 * given.
 */
class StocksTakingFirstRowQuery implements Callable<StocksTaking> {
    final StocksTakingDaoImpl dao;
    final RoomSQLiteQuery statement;

    StocksTakingFirstRowQuery(StocksTakingDaoImpl stocksTakingDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = stocksTakingDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public StocksTaking call() throws java.lang.Exception {
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "product_name");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "product_id");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "variantId");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "new_quantity");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "done");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sync");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "location");
            StocksTaking stocksTaking = null;
            // Only the first row is read and any extra rows are ignored. An empty result leaves
            // the value null, so observers must handle null.
            if (query.moveToFirst()) {
                // Argument order follows the constructor, not the lookups above: id, product_name,
                // product_id, variantId, new_quantity, done, sync, location.
                stocksTaking = new StocksTaking(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getFloat(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getString(columnIndexOrThrow8));
            }
            return stocksTaking;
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
