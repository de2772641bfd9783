/*
 * Reads every row of a prepared receipt query into a list of Receipts, filling each one through
 * setters and turning the integer synch_status into a boolean. The cursor is closed after each
 * call. The statement stays open until finalize, so this callable can run its query again.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.Receipts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ReceiptListQueryCallable implements Callable<List<Receipts>> {
  final ReceiptDaoImpl receiptDao;
  final RoomSQLiteQuery statement;

  ReceiptListQueryCallable(ReceiptDaoImpl receiptDao, RoomSQLiteQuery statement) {
    this.receiptDao = receiptDao;
    this.statement = statement;
  }

  @Override
  public List<Receipts> call() throws Exception {
    // DBUtil runs the statement with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(receiptDao.database, statement, false, null);
    try {
      // Columns are found by name, so the query must return these six; if any is absent, the
      // lookup throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_date");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfSynchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "synch_status");
      // No matching rows gives an empty list, not null.
      final List<Receipts> _result = new ArrayList<Receipts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Receipts _item;
        _item = new Receipts();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        _item.setOrderNumber(_tmpOrderNumber);
        final String _tmpLocalDate;
        _tmpLocalDate = _cursor.getString(_cursorIndexOfLocalDate);
        _item.setLocalDate(_tmpLocalDate);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final boolean _tmpSynchStatus;
        final int _tmp;
        // The stored integer becomes a boolean through != 0, so 0 is false and any other value,
        // such as 1, is true.
        _tmp = _cursor.getInt(_cursorIndexOfSynchStatus);
        _tmpSynchStatus = _tmp != 0;
        _item.setSynchStatus(_tmpSynchStatus);
        _result.add(_item);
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
