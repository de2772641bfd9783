/*
 * Reads and writes ProductVariation rows through Room. The constructor wires insert, delete and
 * update adapters to the given database. findVariations runs a blocking query for one product id
 * and maps each cursor row to a ProductVariation. observeVariations hands the same kind of bound
 * query to ProductVariationQuery, so the returned LiveData reruns it whenever the ProductVariation
 * table changes. insertVariation sends a single entity through the insert adapter inside its own
 * transaction.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.ProductVariation;

import java.util.ArrayList;
import java.util.List;

public final class ProductVariationDaoImpl implements ProductVariationDao {
    public ProductVariationDaoImpl(final RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = new ProductVariationInsertAdapter(this, __db);
        this.deleteAdapter = new ProductVariationDeleteAdapter(this, __db);
        this.updateAdapter = new ProductVariationUpdateAdapter(this, __db);
    }

    /**
     * Package-private so ProductVariationQuery can run its query on it through dao.database.
     */
    final RoomDatabase database;

    private final EntityInsertionAdapter<ProductVariation> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<ProductVariation> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<ProductVariation> updateAdapter;

    @Override
    public List<ProductVariation> findVariations(String id) {
        final String _sql = "SELECT * FROM ProductVariation WHERE product_id=?";
        // Takes a pooled query with one argument slot; the finally block gives it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and product_id=NULL is never true in SQL, so the result is then an
        // empty list.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        // false means the cursor is read in place rather than copied, and no cancellation signal
        // is used.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of mapping the wrong data.
            final int _cursorIndexOfVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfVariationName = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_name");
            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_price");
            final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retail_price");
            final int _cursorIndexOfBaseSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "base_selling_price");
            // Sized to the row count; no matching rows gives an empty list, never null.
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
                // Every column, prices included, is read as text, and a NULL column arrives as
                // null.
                _item = new ProductVariation(_tmpVariationId,_tmpProductId,_tmpVariationName,_tmpPurchasePrice,_tmpRetailPrice,_tmpBaseSellingPrice);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertVariation(ProductVariation p) {
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        database.beginTransaction();
        try {
            insertAdapter.insert(p);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<ProductVariation>> observeVariations(String id) {
        final String _sql = "SELECT * FROM ProductVariation WHERE product_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The statement is not released here, because ProductVariationQuery keeps it for every
        // rerun and releases it in finalize.
        return database.getInvalidationTracker().createLiveData(new String[]{"ProductVariation"},false,new ProductVariationQuery(this, _statement));
    }
}
