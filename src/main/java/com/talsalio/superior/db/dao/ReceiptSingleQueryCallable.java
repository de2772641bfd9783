/*
 * Reads the first row of a prepared receipt query into a Receipts object, or returns null when
 * nothing matches; any further rows are ignored. The cursor is closed each time, but the statement
 * outlives the call and is released in finalize.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.Receipts;

import java.util.concurrent.Callable;

class ReceiptSingleQueryCallable implements Callable<Receipts> {
  final ReceiptDaoImpl receiptDao;
  final RoomSQLiteQuery statement;

  ReceiptSingleQueryCallable(ReceiptDaoImpl receiptDao, RoomSQLiteQuery statement) {
    this.receiptDao = receiptDao;
    this.statement = statement;
  }

  @Override
  public Receipts call() throws Exception {
    // The cursor is not copied and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(receiptDao.database, statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_date");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfSynchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "synch_status");
      final Receipts _result;
      // moveToFirst returns false on an empty result, giving null. If several rows match, only the
      // first in cursor order is kept.
      if(_cursor.moveToFirst()) {
        _result = new Receipts();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        _result.setOrderNumber(_tmpOrderNumber);
        final String _tmpLocalDate;
        _tmpLocalDate = _cursor.getString(_cursorIndexOfLocalDate);
        _result.setLocalDate(_tmpLocalDate);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _result.setCustomer(_tmpCustomer);
        final boolean _tmpSynchStatus;
        final int _tmp;
        // synch_status comes back as an integer; 0 becomes false and any nonzero value becomes
        // true.
        _tmp = _cursor.getInt(_cursorIndexOfSynchStatus);
        _tmpSynchStatus = _tmp != 0;
        _result.setSynchStatus(_tmpSynchStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Release the query statement
  @Override
  protected void finalize() {
    statement.release();
  }
}
