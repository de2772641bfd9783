/*
 * Reads at most one StockItemTransfer from a bound query for a Room LiveData, using the same
 * column mapping as StockItemTransferListQuery. Each invalidation reruns call on the same query
 * object, which finalize releases once the Callable is collected.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.StockItemTransfer;

import java.util.concurrent.Callable;

class StockItemTransferQuery implements Callable<StockItemTransfer> {
    StockItemTransferQuery(StockItemTransferDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public StockItemTransfer call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

        StockItemTransfer transfer;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fromIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_id");
            int toIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to_id");
            int fromNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_name");
            int toNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to_name");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int syncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync");
            // Only the first row is used, so a query matching several rows yields just one. With
            // no rows, call returns null and the LiveData emits null.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                String fromId = cursor.getString(fromIdIndex);
                String toId = cursor.getString(toIdIndex);
                String fromName = cursor.getString(fromNameIndex);
                String toName = cursor.getString(toNameIndex);
                String date = cursor.getString(dateIndex);
                // Nonzero means true, so a stored 0 gives false and a stored 1 gives true, the
                // same as in the list query.
                boolean status = cursor.getInt(statusIndex) != 0;
                boolean sync = cursor.getInt(syncIndex) != 0;
                transfer = new StockItemTransfer(id, fromId, toId, fromName, toName, date, status, sync);
            } else {
                transfer = null;
            }
        } finally {
            // The cursor is closed after each run, while the query stays bound for the next run.
            cursor.close();
        }

        return transfer;
    }

    @Override
    protected void finalize() {
        this.statement.release();
    }

    private final StockItemTransferDaoImpl dao;
    private final RoomSQLiteQuery statement;
}
