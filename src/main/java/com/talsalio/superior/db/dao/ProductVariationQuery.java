/*
 * Reloads the variations of one product each time the LiveData from observeVariations asks for
 * fresh data. It holds a statement already bound to the product id and opens a new cursor on every
 * call. Each row is mapped into a ProductVariation exactly as findVariations does. The statement
 * goes back to the pool only when this object itself is finalized.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.ProductVariation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Because call may run many times, the bound product id stays fixed for the life of this object.
 */
class ProductVariationQuery implements Callable<List<ProductVariation>> {
    ProductVariationQuery(final ProductVariationDaoImpl dao,
            final RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Only its database field is used, as the target of each query.
     */
    final ProductVariationDaoImpl dao;

    final RoomSQLiteQuery statement;

    // The pooled query is returned once this callable is no longer referenced.
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<ProductVariation> call() throws Exception {
        // A fresh cursor is opened on every run, so each run sees the table's current rows.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // The six column names must match the ProductVariation table, and
            // getColumnIndexOrThrow fails on any that is missing.
            final int _cursorIndexOfVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfVariationName = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_name");
            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_price");
            final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retail_price");
            final int _cursorIndexOfBaseSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "base_selling_price");
            // An empty table or an unmatched id yields an empty list.
            final List<ProductVariation> _result = new ArrayList<ProductVariation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ProductVariation _item;
                final String _tmpVariationId;
                _tmpVariationId = _cursor.getString(_cursorIndexOfVariationId);
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                final String _tmpVariationName;
                _tmpVariationName = _cursor.getString(_cursorIndexOfVariationName);
                final String _tmpPurchasePrice;
                _tmpPurchasePrice = _cursor.getString(_cursorIndexOfPurchasePrice);
                final String _tmpRetailPrice;
                _tmpRetailPrice = _cursor.getString(_cursorIndexOfRetailPrice);
                final String _tmpBaseSellingPrice;
                _tmpBaseSellingPrice = _cursor.getString(_cursorIndexOfBaseSellingPrice);
                _item = new ProductVariation(_tmpVariationId,_tmpProductId,_tmpVariationName,_tmpPurchasePrice,_tmpRetailPrice,_tmpBaseSellingPrice);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed; releasing the statement here would leave later calls with
            // a recycled query.
            _cursor.close();
        }
    }
}
