package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.w;

import com.talsalio.superior.models.ItemTransfer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each call runs the same statement again. This object holds the statement for as long as it
 * lives.
 */
class ItemTransferListQuery implements Callable<List<ItemTransfer>> {
  final w statement;

  final ItemTransferDaoImpl daoImpl;

  ItemTransferListQuery(ItemTransferDaoImpl daoImpl, w statement) {
    this.daoImpl = daoImpl;
    this.statement = statement;
  }

  @Override
  public List<ItemTransfer> call() throws Exception {
    // The statement is not released here, because call() can run again on the next refresh.
    final Cursor cursor = androidx.room.b.c_2.a(daoImpl.database, statement, false, null);
    try {
      final int cursorIndexOfId = androidx.room.b.b_2.a(cursor, "id");
      final int cursorIndexOfReason = androidx.room.b.b_2.a(cursor, "reason");
      final int cursorIndexOfProductId = androidx.room.b.b_2.a(cursor, "product_id");
      final int cursorIndexOfProductName = androidx.room.b.b_2.a(cursor, "product_name");
      final int cursorIndexOfTransferAmount = androidx.room.b.b_2.a(cursor, "transfer_amount");
      final int cursorIndexOfTransferId = androidx.room.b.b_2.a(cursor, "transfer_id");
      // The list is sized from the row count, so an empty result gives an empty list, never null.
      final List<ItemTransfer> result = new ArrayList<ItemTransfer>(cursor.getCount());
      while(cursor.moveToNext()) {
        final ItemTransfer item;
        final String _tmpId;
        _tmpId = cursor.getString(cursorIndexOfId);
        final String _tmpReason;
        _tmpReason = cursor.getString(cursorIndexOfReason);
        final String _tmpProductId;
        _tmpProductId = cursor.getString(cursorIndexOfProductId);
        final String _tmpProductName;
        _tmpProductName = cursor.getString(cursorIndexOfProductName);
        final double _tmpTransferAmount;
        // transfer_amount is read as a double. A null column value is not told apart here.
        _tmpTransferAmount = cursor.getDouble(cursorIndexOfTransferAmount);
        final String _tmpTransferId;
        _tmpTransferId = cursor.getString(cursorIndexOfTransferId);
        item = new ItemTransfer(_tmpId,_tmpReason,_tmpProductId,_tmpProductName,_tmpTransferAmount,_tmpTransferId);
        result.add(item);
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  @Override
  protected void finalize() {
    statement.b();
  }
}
