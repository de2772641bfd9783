/*
 * Runs a bound purchase-items query each time its LiveData recomputes and maps every row to a
 * PurchaseItemParticulars. The DAO's package-visible database field is read on each call. The same
 * RoomSQLiteQuery is reused for every run, so its bound purchase id stays fixed for the life of
 * the LiveData. Rows are built in cursor order through the ten-argument constructor.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.PurchaseItemParticulars;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class PurchaseItemParticularsCallable implements Callable<List<PurchaseItemParticulars>> {
  PurchaseItemParticularsCallable(PurchaseItemParticularsDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this.query = _statement;
  }

  final PurchaseItemParticularsDaoImpl dao;

  final RoomSQLiteQuery query;

  @Override
  public List<PurchaseItemParticulars> call() throws Exception {
    // The query runs with no cancellation signal, so once a run starts it either completes or
    // throws.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Indices are resolved by column name once per run. All ten columns must be present, or the
      // call throws before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_name");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfBuyingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "buying_price");
      final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retail_price");
      final int _cursorIndexOfWholesalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesale_price");
      // An empty result, such as a purchase id with no items, yields an empty list.
      final List<PurchaseItemParticulars> _result = new ArrayList<PurchaseItemParticulars>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchaseItemParticulars _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        final String _tmpVariantName;
        _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
        final String _tmpVariantId;
        _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
        final String _tmpUnits;
        _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        final double _tmpBuyingPrice;
        // The three prices are read as doubles, while units stays a String.
        _tmpBuyingPrice = _cursor.getDouble(_cursorIndexOfBuyingPrice);
        final double _tmpRetailPrice;
        _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
        final double _tmpWholesalePrice;
        _tmpWholesalePrice = _cursor.getDouble(_cursorIndexOfWholesalePrice);
        // The argument order must match the constructor's parameter order exactly. Swapping two
        // String columns would still compile but put values in the wrong fields.
        _item = new PurchaseItemParticulars(_tmpId,_tmpPurchaseId,_tmpProductName,_tmpProductId,_tmpVariantName,_tmpVariantId,_tmpUnits,_tmpBuyingPrice,_tmpRetailPrice,_tmpWholesalePrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The query is shared by every run of the LiveData, so it is released only when this callable is collected
  @Override
  protected void finalize() {
    query.release();
  }
}
