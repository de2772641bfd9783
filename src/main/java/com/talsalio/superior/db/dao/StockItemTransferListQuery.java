/*
 * Reads every row of a bound StockItemTransfer query into StockItemTransfer objects and serves as
 * the compute function of a Room LiveData that is rerun on each invalidation. The query object is
 * kept between runs and released in finalize. The database comes from the dao's database field.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.StockItemTransfer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class StockItemTransferListQuery implements Callable<List<StockItemTransfer>> {
    StockItemTransferListQuery(StockItemTransferDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<StockItemTransfer> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

        List<StockItemTransfer> list;
        try {
            // Column indices are looked up by name once per run. getColumnIndexOrThrow fails the
            // run if a column is missing from the result.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fromIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_id");
            int toIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to_id");
            int fromNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_name");
            int toNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to_name");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int syncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync");
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String fromId = cursor.getString(fromIdIndex);
                String toId = cursor.getString(toIdIndex);
                String fromName = cursor.getString(fromNameIndex);
                String toName = cursor.getString(toNameIndex);
                String date = cursor.getString(dateIndex);
                // status and sync are stored as integers, and any nonzero value reads as true: 1
                // or 2 give true, and 0 gives false.
                boolean status = cursor.getInt(statusIndex) != 0;
                boolean sync = cursor.getInt(syncIndex) != 0;
                // Arguments go to the constructor in the order id, from_id, to_id, from_name,
                // to_name, date, status, sync. Swapping two of the Strings would still compile but
                // would mix up fields.
                list.add(new StockItemTransfer(id, fromId, toId, fromName, toName, date, status, sync));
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

    private final StockItemTransferDaoImpl dao;
    private final RoomSQLiteQuery statement;
}
