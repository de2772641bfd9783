package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c_2;
import androidx.room.t;
import androidx.room.w;

import com.talsalio.superior.models.ItemTransfer;

import java.util.ArrayList;
import java.util.List;

/**
 * Only inserts are written here. There is no update or delete adapter.
 */
public final class ItemTransferDaoImpl implements ItemTransferDao {
  final t database;

  private final c_2<ItemTransfer> insertionAdapter;

  public ItemTransferDaoImpl(final t database) {
    this.database = database;
    this.insertionAdapter = new ItemTransferInsertionAdapter(this, database);
  }

  @Override
  public void insertItemTransfer(final ItemTransfer itemTransfer) {
    // n() runs only after a normal insert, while f() always runs, so an insert that throws never
    // reaches n().
    database.b();
    database.c();
    try {
      insertionAdapter.a(itemTransfer);
      database.n();
    } finally {
      database.f();
    }
  }

  @Override
  public LiveData<List<ItemTransfer>> observeItemTransfers(final String id) {
    // LIKE with no wildcards added. A % or _ inside id acts as a pattern. Otherwise it matches
    // whole values, and in SQLite ASCII case is ignored.
    final String _sql = "SELECT * FROM ItemTransfer WHERE transfer_id LIKE?";
    final w _statement = w.a(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, id);
    }
    // The statement passes to the query object, which releases it on collection, so it is not
    // released here.
    return database.h().a(new String[]{"ItemTransfer"}, false, new ItemTransferListQuery(this, _statement));
  }

  @Override
  public List<ItemTransfer> findItemTransfers(final String id) {
    final String _sql = "SELECT * FROM ItemTransfer WHERE transfer_id LIKE?";
    final w _statement = w.a(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, id);
    }
    // This is a one-shot read, so the statement is released in the finally block right after use.
    database.b();
    final Cursor _cursor = androidx.room.b.c_2.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.b.b_2.a(_cursor, "id");
      final int _cursorIndexOfReason = androidx.room.b.b_2.a(_cursor, "reason");
      final int _cursorIndexOfProductId = androidx.room.b.b_2.a(_cursor, "product_id");
      final int _cursorIndexOfProductName = androidx.room.b.b_2.a(_cursor, "product_name");
      final int _cursorIndexOfTransferAmount = androidx.room.b.b_2.a(_cursor, "transfer_amount");
      final int _cursorIndexOfTransferId = androidx.room.b.b_2.a(_cursor, "transfer_id");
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
      _statement.b();
    }
  }
}
