/*
 * Maps CreditSettlement rows to and from model objects through Room. The constructor gives each
 * adapter and the shared delete statement the same RoomDatabase, and the read and the delete below
 * then use that database. getAllCreditSettlements loads the whole table into a list on the calling
 * thread. deleteCreditSettlementById removes one row by id inside a write transaction. Both
 * methods first assert that the caller is not inside a suspending transaction, and both hand their
 * pooled statement back in a finally block so that a failing query does not keep it.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.CreditSettlement;

import java.util.ArrayList;
import java.util.List;

public final class CreditSettlementDaoImpl implements CreditSettlementDao {
  /**
   * Each adapter and the delete statement receive the same database passed in here, so all of them
   * act on the one store.
   */
  public CreditSettlementDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new CreditSettlementInsertionAdapter(this, __db);
    this.deletionAdapter = new CreditSettlementDeletionAdapter(this, __db);
    this.updateAdapter = new CreditSettlementUpdateAdapter(this, __db);
    this.deleteStatement = new CreditSettlementDeleteQuery(this, __db);
  }

  private final RoomDatabase database;

  private final EntityInsertionAdapter<CreditSettlement> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CreditSettlement> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<CreditSettlement> updateAdapter;

  /**
   * Compiled DELETE that is reused across calls; deleteCreditSettlementById pairs each acquire
   * with a release in its finally block.
   */
  private final SharedSQLiteStatement deleteStatement;

  @Override
  public List<CreditSettlement> getAllCreditSettlements() {
    final String _sql = "SELECT * FROM CreditSettlement ";
    // Zero bind arguments. The query object comes from Room's pool and must be released, which the
    // finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVia = CursorUtil.getColumnIndexOrThrow(_cursor, "via");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfChequeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cheque_number");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<CreditSettlement> _result = new ArrayList<CreditSettlement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditSettlement _item;
        _item = new CreditSettlement();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpVia;
        _tmpVia = _cursor.getString(_cursorIndexOfVia);
        _item.setVia(_tmpVia);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpTransactionId;
        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        _item.setTransactionId(_tmpTransactionId);
        final String _tmpChequeNumber;
        _tmpChequeNumber = _cursor.getString(_cursorIndexOfChequeNumber);
        _item.setChequeNumber(_tmpChequeNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCreditSettlementById(String id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    // A null id is bound as NULL. Since id = NULL is never true in SQL, the delete then removes
    // nothing.
    if (id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, id);
    }
    // If setTransactionSuccessful is not reached, endTransaction rolls the delete back, so an
    // exception from executeUpdateDelete leaves the table unchanged.
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(stmt);
    }
  }
}
