/*
 * Re-runnable reader for the item-transfer query: each call() queries the owning DAO's database
 * with the bound statement, maps every row to an ItemTransfer in cursor order, and closes the
 * cursor. observeItemTransfers passes it to the invalidation tracker, which can call it again
 * after each ItemTransfer change. The statement therefore stays bound across calls and is released
 * only in finalize().
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.ItemTransfer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ItemTransferListQuery implements Callable<List<ItemTransfer>> {
  final RoomSQLiteQuery statement;

  final ItemTransferDaoImpl daoImpl;

  ItemTransferListQuery(ItemTransferDaoImpl daoImpl, RoomSQLiteQuery statement) {
    this.daoImpl = daoImpl;
    this.statement = statement;
  }

  @Override
  public List<ItemTransfer> call() throws Exception {
    final Cursor cursor = androidx.room.util.DBUtil.query(daoImpl.database, statement, false, null);
    try {
      // The six columns are looked up by name, so their order in the table does not matter, but a
      // missing one throws before any row is read.
      final int cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfReason = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reason");
      final int cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
      final int cursorIndexOfProductName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_name");
      final int cursorIndexOfTransferAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "transfer_amount");
      final int cursorIndexOfTransferId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "transfer_id");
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
        // transfer_amount is read as a double, while the other five fields are read as strings.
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
    // Runs at garbage collection and returns the statement that every earlier call() reused.
    statement.release();
  }
}
