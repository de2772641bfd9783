/*
 * Reads every row of a prepared query into ReceiptItemSummary objects, each built by a
 * ten-argument constructor from string columns. The query runs against the database field of the
 * ReceiptDaoImpl it was given. Each call closes its cursor, but the statement is released only in
 * finalize, so call() can run more than once.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.ReceiptItemSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ReceiptItemSummaryQueryCallable implements Callable<List<ReceiptItemSummary>> {
  final ReceiptDaoImpl receiptDao;
  final RoomSQLiteQuery statement;

  ReceiptItemSummaryQueryCallable(ReceiptDaoImpl receiptDao, RoomSQLiteQuery statement) {
    this.receiptDao = receiptDao;
    this.statement = statement;
  }

  @Override
  public List<ReceiptItemSummary> call() throws Exception {
    // The cursor is not copied and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(receiptDao.database, statement, false, null);
    try {
      // The result set must include all ten named columns. The lookup throws before any mapping if
      // one is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      // The list is sized from the row count. No matching rows gives an empty list, not null.
      final List<ReceiptItemSummary> _result = new ArrayList<ReceiptItemSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReceiptItemSummary _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        final String _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        final String _tmpUnits;
        // units, price and amount are read with getString, so the summary receives them as text
        // rather than numbers.
        _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        final String _tmpTransactionId;
        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        // Arguments follow the order id, date, customer, order_number, product, units, price,
        // type, amount, transaction_id. Every argument is a String, so a swap would still compile;
        // the constructor's parameter order must match this order.
        _item = new ReceiptItemSummary(_tmpId,_tmpDate,_tmpCustomer,_tmpOrderNumber,_tmpProduct,_tmpUnits,_tmpPrice,_tmpType,_tmpAmount,_tmpTransactionId);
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
