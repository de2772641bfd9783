/*
 * Maps rows of a bound ReceiptPayment query into ReceiptPayment objects for LiveData reruns,
 * reading only id, type, amount and synch_status. receipt and transaction_id are passed to the
 * constructor as null, so listed payments never carry them even when the table holds them. The
 * cursor is closed on each call, and the pooled query is released in finalize.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.ReceiptPayment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ReceiptPaymentListCallable implements Callable<List<ReceiptPayment>> {
  ReceiptPaymentListCallable(ReceiptPaymentDaoImpl receiptPaymentDao, RoomSQLiteQuery query) {
    this.receiptPaymentDao = receiptPaymentDao;
    this.query = query;
  }

  final ReceiptPaymentDaoImpl receiptPaymentDao;

  final RoomSQLiteQuery query;

  @Override
  public List<ReceiptPayment> call() throws Exception {
    final Cursor _cursor = DBUtil.query(receiptPaymentDao.database, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfSynchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "synch_status");
      // An empty result gives an empty list.
      final List<ReceiptPayment> _result = new ArrayList<ReceiptPayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReceiptPayment _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpAmount_1;
        _tmpAmount_1 = _cursor.getString(_cursorIndexOfAmount);
        // The two nulls fill receipt and transaction_id. The sync flag is set afterwards through
        // its setter.
        _item = new ReceiptPayment(_tmpId,_tmpType,null,_tmpAmount_1,null);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSynchStatus);
        final boolean _tmpSynchStatus;
        // Any nonzero stored value reads as true, matching the 1 or 0 written by the adapters.
        _tmpSynchStatus = _tmp != 0;
        _item.setSynchStatus(_tmpSynchStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Returns the pooled query once the callable is collected.
    query.release();
  }
}
