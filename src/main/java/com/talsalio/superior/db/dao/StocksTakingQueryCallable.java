package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.b.b_2;
import androidx.room.b.c_2;
import androidx.room.w;

import com.talsalio.superior.models.StocksTaking;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps StocksTaking rows for an observed query. The query is kept bound between calls and released
 * only in finalize; each call closes its own cursor.
 */
class StocksTakingQueryCallable implements Callable<List<StocksTaking>> {
    final StocksTakingDaoImpl stocksTakingDao;

    final w statement;

    StocksTakingQueryCallable(StocksTakingDaoImpl stocksTakingDaoImpl, w query) {
        this.stocksTakingDao = stocksTakingDaoImpl;
        this.statement = query;
    }

    // Releases the query once this callable is garbage-collected.
    @Override
    protected void finalize() {
        statement.b();
    }

    @Override
    public List<StocksTaking> call() throws Exception {
        final Cursor _cursor = c_2.a(stocksTakingDao.database, statement, false, null);
        try {
            final int _cursorIndexOfId = b_2.a(_cursor, "id");
            final int _cursorIndexOfProductName = b_2.a(_cursor, "product_name");
            final int _cursorIndexOfProductId = b_2.a(_cursor, "product_id");
            final int _cursorIndexOfVariantId = b_2.a(_cursor, "variantId");
            final int _cursorIndexOfNewQuantity = b_2.a(_cursor, "new_quantity");
            final int _cursorIndexOfDone = b_2.a(_cursor, "done");
            final int _cursorIndexOfSync = b_2.a(_cursor, "sync");
            final int _cursorIndexOfLocation = b_2.a(_cursor, "location");
            // Sized from the row count; no matching rows gives an empty list, never null.
            final List<StocksTaking> _result = new ArrayList<StocksTaking>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StocksTaking _item;
                final int _tmpId;
                // id is read as an int, unlike the string ids of the other entities.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                final String _tmpVariantId;
                _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
                final float _tmpNewQuantity;
                // Read as float, so large values lose precision, e.g. 16777217 reads back as
                // 16777216.
                _tmpNewQuantity = _cursor.getFloat(_cursorIndexOfNewQuantity);
                final int _tmpDone;
                // done and sync stay raw ints, so values other than 0 and 1 pass through
                // unchanged.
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
