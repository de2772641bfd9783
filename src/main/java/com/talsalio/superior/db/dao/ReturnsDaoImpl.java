/*
 * Implements the returns data-access interface on a Room database: single and batch inserts, batch
 * deletes by id, and a blocking read that filters rows by date. Each write wraps its adapter call
 * in a transaction that commits only if the adapter finishes, so a failing batch leaves the table
 * unchanged. The adapters and the shared statement are built once in the constructor and held for
 * the DAO's lifetime. The read binds its parameter, runs on the calling thread and maps each row
 * to a Returns object.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Returns;

import java.util.ArrayList;
import java.util.List;

public final class ReturnsDaoImpl implements ReturnDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Returns> returnsInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Returns> returnsDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Returns> returnsUpdateAdapter;

  private final SharedSQLiteStatement returnsDeleteByIdStatement;

  public ReturnsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.returnsInsertionAdapter = new ReturnsInsertion(this, database);
    this.returnsDeletionAdapter = new ReturnsDeletion(this, database);
    this.returnsUpdateAdapter = new ReturnsUpdate(this, database);
    this.returnsDeleteByIdStatement = new ReturnsDeleteById(this, database);
  }

  @Override
  public void insertReturn(Returns returnProducts) {
    // Rejects calls made from a suspending transaction, then inserts inside a transaction. The
    // adapter's INSERT OR REPLACE overwrites any row with the same key.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      returnsInsertionAdapter.insert(returnProducts);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertReturns(List<Returns> returnProducts) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any item rolls back the
      // items already inserted.
      returnsInsertionAdapter.insert(returnProducts);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Removes the given returns through the deletion adapter.
  @Override
  public void deleteReturns(List<Returns> returnProducts) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the delete once per item, keyed by each id. Items whose id matches no
      // row change nothing and raise no error.
      returnsDeletionAdapter.handleMultiple(returnProducts);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Returns> getReturns(String date) {
    // Selects rows whose date differs from the argument. With a null date, date != NULL is never
    // true in SQL, so the list comes back empty. Rows whose own date is NULL are excluded too.
    final String _sql = "SELECT * FROM Returns WHERE date !=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The query runs synchronously on the calling thread, so this check stops it from being called
    // inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<Returns> _result = new ArrayList<Returns>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Returns _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        final String _tmpQty;
        _tmpQty = _cursor.getString(_cursorIndexOfQty);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item = new Returns(_tmpId,_tmpProduct,_tmpQty,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the cursor closes, because no LiveData or Callable
      // holds on to it here.
      _statement.release();
    }
  }
}
