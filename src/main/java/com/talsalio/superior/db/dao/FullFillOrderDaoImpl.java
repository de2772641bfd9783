/*
 * Stores and reads FullFillOrder rows through Room. insert and delete each run one entity adapter
 * inside their own transaction. getAll reads the whole FullFillOrder table into a list, building
 * each row with the four-argument FullFillOrder constructor. The constructor creates the adapters
 * against the same RoomDatabase it receives, so their statements use that database's connection
 * and transactions.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.FullFillOrder;

import java.util.ArrayList;
import java.util.List;

public final class FullFillOrderDaoImpl implements FullFillOrderDao {
  private final RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter<FullFillOrder> insertionAdapter;

  private final androidx.room.EntityDeletionOrUpdateAdapter<FullFillOrder> deletionAdapter;

  private final androidx.room.EntityDeletionOrUpdateAdapter<FullFillOrder> updateAdapter;

  /**
   * Each adapter gets this DAO and the one database, so every write below goes through the same
   * database object.
   */
  public FullFillOrderDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new FullFillOrderInsertAdapter(this, database);
    this.deletionAdapter = new FullFillOrderDeleteAdapter(this, database);
    this.updateAdapter = new FullFillOrderUpdateAdapter(this, database);
  }

  @Override
  public void insert(final FullFillOrder fullfillmentOrder) {
    // The insert runs between beginTransaction() and endTransaction(); setTransactionSuccessful() is reached only if the insert does not throw, and
    // endTransaction() always runs.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(fullfillmentOrder);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final FullFillOrder fullFillOrder) {
    // This is Room's guard against a blocking call made while a suspending transaction holds the
    // database; it throws instead of letting the call run.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the entity and runs the adapter's statement once. Its affected-row count is
      // dropped, so deleting an order that is no longer stored raises no error.
      deletionAdapter.handle(fullFillOrder);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<FullFillOrder> getAll() {
    final String _sql = "SELECT * FROM FullFillOrder";
    // This statement has zero bind arguments. RoomSQLiteQuery objects come from Room's shared
    // pool, so this one must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null means no cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these four columns, so a renamed column fails here before any
      // row is read.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfReceipt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<FullFillOrder> _result = new ArrayList<FullFillOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FullFillOrder _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOrder;
        // The adapters store a null field as SQL NULL, and the SQLite cursor returns that NULL as
        // a null String, so these fields can be null.
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item = new FullFillOrder(_tmpId,_tmpOrder,_tmpReceipt,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run whether
      // mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
