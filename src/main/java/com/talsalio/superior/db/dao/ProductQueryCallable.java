package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.Products;

import java.util.concurrent.Callable;

/**
 * Maps only the first row of the query to a Products object; further rows are ignored and an empty
 * result gives null.
 */
class ProductQueryCallable implements Callable<Products> {
  final ProductDaoImpl productDao;
  final RoomSQLiteQuery statement;

  ProductQueryCallable(ProductDaoImpl productDao, RoomSQLiteQuery statement) {
    this.productDao = productDao;
    this.statement = statement;
  }

  @Override
  public Products call() throws Exception {
    final Cursor _cursor = DBUtil.query(productDao.database, statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfBasicPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_price");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_price");
      final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retail_price");
      final int _cursorIndexOfWholesalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesale_price");
      final int _cursorIndexOfVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "variation");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image");
      final Products _result;
      // With no row, moveToFirst fails and the method returns null rather than an empty Products.
      if(_cursor.moveToFirst()) {
        _result = new Products();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        // All four prices are read as strings, not numbers, so the caller does any parsing.
        final String _tmpBasicPrice;
        _tmpBasicPrice = _cursor.getString(_cursorIndexOfBasicPrice);
        _result.setBasicPrice(_tmpBasicPrice);
        final String _tmpPurchasePrice;
        _tmpPurchasePrice = _cursor.getString(_cursorIndexOfPurchasePrice);
        _result.setPurchasePrice(_tmpPurchasePrice);
        final String _tmpRetailPrice;
        _tmpRetailPrice = _cursor.getString(_cursorIndexOfRetailPrice);
        _result.setRetailPrice(_tmpRetailPrice);
        final String _tmpWholesalePrice;
        _tmpWholesalePrice = _cursor.getString(_cursorIndexOfWholesalePrice);
        _result.setWholesalePrice(_tmpWholesalePrice);
        final String _tmpVariation;
        _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
        _result.setVariation(_tmpVariation);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        _result.setSku(_tmpSku);
        final String _tmpProductImage;
        _tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
        _result.setProductImage(_tmpProductImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Only the cursor is closed per call, even on failure; the statement stays for later runs.
      _cursor.close();
    }
  }

  // Release the query statement
  @Override
  protected void finalize() {
    // Tied to garbage collection rather than to call(), so the statement lives as long as this
    // callable.
    statement.release();
  }
}
