/*
 * Runs a bound single-Purchase query and maps the first row of the cursor to a Purchase, or
 * returns null when the query matches nothing. Column lookup and value decoding match
 * PurchaseListQuery field for field, so the two must change together if the Purchase columns
 * change. The cursor is closed in the finally block on every path. The query is released when this
 * Callable is finalized, not after each run, so the Callable can be run again.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Purchase;

import java.util.concurrent.Callable;

class PurchaseQuery implements Callable<Purchase> {
  final PurchaseDaoImpl dao;

  final RoomSQLiteQuery query;

  PurchaseQuery(PurchaseDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public Purchase call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Indexes are resolved before checking for a row, so a missing column throws even when the
      // result is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_date");
      final int _cursorIndexOfPurchaseOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseOrderNumber");
      final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierName");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfCompleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_status");
      final Purchase _result;
      // Only the first row is used and later rows are ignored. An empty cursor yields null, which
      // the caller must handle.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpLocal_date;
        _tmpLocal_date = _cursor.getString(_cursorIndexOfLocalDate);
        final String _tmpPurchaseOrderNumber;
        _tmpPurchaseOrderNumber = _cursor.getString(_cursorIndexOfPurchaseOrderNumber);
        final String _tmpSupplierId;
        _tmpSupplierId = _cursor.getString(_cursorIndexOfSupplierId);
        final String _tmpSupplierName;
        _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
        final String _tmpLocation_id;
        _tmpLocation_id = _cursor.getString(_cursorIndexOfLocationId);
        final String _tmpLocation_name;
        _tmpLocation_name = _cursor.getString(_cursorIndexOfLocationName);
        final boolean _tmpSync_status;
        final int _tmp;
        // Nonzero integers decode to true. For example, sync_status 1 becomes true and 0 becomes
        // false, and complete_status follows the same rule below.
        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
        _tmpSync_status = _tmp != 0;
        final boolean _tmpComplete_status;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompleteStatus);
        _tmpComplete_status = _tmp_1 != 0;
        // The argument order must match the Purchase constructor exactly, since most of the values
        // are interchangeable strings.
        _result = new Purchase(_tmpId,_tmpDate,_tmpLocal_date,_tmpPurchaseOrderNumber,_tmpSupplierId,_tmpSupplierName,_tmpLocation_id,_tmpLocation_name,_tmpSync_status,_tmpComplete_status);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
