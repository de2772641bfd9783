/*
 * Implements item-transfer storage over a Room database: one insertion adapter writes single
 * transfers inside a transaction, and two lookups by transfer id share the same LIKE query.
 * observeItemTransfers hands its bound statement to an ItemTransferListQuery that the invalidation
 * tracker re-runs when the ItemTransfer table changes. findItemTransfers runs the same query once
 * on the calling thread and releases the statement itself.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.ItemTransfer;

import java.util.ArrayList;
import java.util.List;

public final class ItemTransferDaoImpl implements ItemTransferDao {
  /**
   * Package-visible so ItemTransferListQuery can open its cursors on this same database.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<ItemTransfer> insertionAdapter;

  public ItemTransferDaoImpl(final RoomDatabase database) {
    this.database = database;
    // The adapter is built once per DAO and reused by every insert.
    this.insertionAdapter = new ItemTransferInsertionAdapter(this, database);
  }

  @Override
  public void insertItemTransfer(final ItemTransfer itemTransfer) {
    // setTransactionSuccessful() runs only after a normal insert, while endTransaction() always runs, so an insert that throws never
    // reaches setTransactionSuccessful().
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(itemTransfer);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ItemTransfer>> observeItemTransfers(final String id) {
    // The id is bound as the LIKE pattern with no wildcards added, so it matches transfer_id
    // exactly unless it contains % or _, and SQLite's LIKE ignores ASCII case; a null id compares
    // as NULL and yields no rows.
    final String _sql = "SELECT * FROM ItemTransfer WHERE transfer_id LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The statement is not released here because the callable keeps it for every re-run; false
    // means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"ItemTransfer"}, false, new ItemTransferListQuery(this, _statement));
  }

  @Override
  public List<ItemTransfer> findItemTransfers(final String id) {
    final String _sql = "SELECT * FROM ItemTransfer WHERE transfer_id LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This query blocks, and Room throws if it is called inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReason = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfTransferAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_amount");
      final int _cursorIndexOfTransferId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_id");
      // An empty result gives an empty list, never null.
      final List<ItemTransfer> _result = new ArrayList<ItemTransfer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemTransfer _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final double _tmpTransferAmount;
        _tmpTransferAmount = _cursor.getDouble(_cursorIndexOfTransferAmount);
        final String _tmpTransferId;
        _tmpTransferId = _cursor.getString(_cursorIndexOfTransferId);
        _item = new ItemTransfer(_tmpId,_tmpReason,_tmpProductId,_tmpProductName,_tmpTransferAmount,_tmpTransferId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, on success or failure, because this statement serves
      // only this one call.
      _statement.release();
    }
  }
}
