/*
 * Turns the rows of a StockInTransit query into StockInTransit objects, one per row. It holds a
 * bound RoomSQLiteQuery and reads through StockInTransitDaoImpl's database; call() can run
 * repeatedly on the same statement, which stays held until finalize() releases it.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.StockInTransit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Callable for listing StockInTransit entries
class StockInTransitCallable implements Callable<List<StockInTransit>> {
    final RoomSQLiteQuery statement;

    final StockInTransitDaoImpl dao;

    StockInTransitCallable(StockInTransitDaoImpl stockInTransitDaoImpl, RoomSQLiteQuery statement) {
        this.dao = stockInTransitDaoImpl;
        this.statement = statement;
    }

    @Override
    public List<StockInTransit> call() throws Exception {
        // The cursor is read in place and closed in finally whether mapping succeeds or throws.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Columns are found by name, so any column order in the query works; a missing column
            // throws.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            // quantity is read as an int, as is id.
            final int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            final int productIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product");
            final int destinationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "destination");
            final int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
            final int variantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant_id");
            // Sized to the row count; no rows gives an empty list, not null.
            final List<StockInTransit> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int _tmpId;
                _tmpId = cursor.getInt(idIndex);
                final String _tmpDate;
                _tmpDate = cursor.getString(dateIndex);
                final String _tmpReason;
                _tmpReason = cursor.getString(reasonIndex);
                final int _tmpQuantity;
                _tmpQuantity = cursor.getInt(quantityIndex);
                final String _tmpProduct;
                _tmpProduct = cursor.getString(productIndex);
                final String _tmpDestination;
                _tmpDestination = cursor.getString(destinationIndex);
                final String _tmpOrigin;
                _tmpOrigin = cursor.getString(originIndex);
                final String _tmpVariant_id;
                // variant_id is the only snake_case column here and feeds the last constructor
                // argument.
                _tmpVariant_id = cursor.getString(variantIdIndex);
                // Arguments follow the column order looked up above: id, date, reason, quantity,
                // product, destination, origin, variant id.
                final StockInTransit _item = new StockInTransit(_tmpId, _tmpDate, _tmpReason, _tmpQuantity, _tmpProduct, _tmpDestination, _tmpOrigin, _tmpVariant_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    // The query is released only when this callable is collected, as it may run many times.
    protected void finalize() {
        this.statement.release();
    }
}
