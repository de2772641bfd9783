/*
 * Runs its bound StocksTaking query on every call and returns the rows as StocksTaking objects, so
 * it can be run repeatedly, for instance by Room's invalidation tracker. The owning DAO supplies
 * the database, and the query stays bound for the callable's lifetime, so each rerun sees the same
 * parameters.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.StocksTaking;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class StocksTakingQueryCallable implements Callable<List<StocksTaking>> {
    final StocksTakingDaoImpl stocksTakingDao;

    final RoomSQLiteQuery statement;

    StocksTakingQueryCallable(StocksTakingDaoImpl stocksTakingDaoImpl, RoomSQLiteQuery query) {
        this.stocksTakingDao = stocksTakingDaoImpl;
        this.statement = query;
    }

    // Releases the query once this callable is garbage-collected.
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<StocksTaking> call() throws Exception {
        // The cursor is closed per call, but the query is not released here because a later call
        // needs it again.
        final Cursor _cursor = DBUtil.query(stocksTakingDao.database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            // The column name variantId is matched exactly as written, in camelCase among
            // underscore names; a differently named column makes this lookup throw.
            final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
            final int _cursorIndexOfNewQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "new_quantity");
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            // With no matching rows the list is empty rather than null.
            final List<StocksTaking> _result = new ArrayList<StocksTaking>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StocksTaking _item;
                final int _tmpId;
                // id is an int here, unlike the string ids used for orders and transfers.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                final String _tmpVariantId;
                _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
                final float _tmpNewQuantity;
                // Quantity is a float, so a stored value like 3.75 comes back with its fraction,
                // within float precision.
                _tmpNewQuantity = _cursor.getFloat(_cursorIndexOfNewQuantity);
                final int _tmpDone;
                // done and sync are passed on as ints without conversion to booleans.
                _tmpDone = _cursor.getInt(_cursorIndexOfDone);
                final int _tmpSync;
                _tmpSync = _cursor.getInt(_cursorIndexOfSync);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _item = new StocksTaking(_tmpId,_tmpProductName,_tmpProductId,_tmpVariantId,_tmpNewQuantity,_tmpDone,_tmpSync,_tmpLocation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
