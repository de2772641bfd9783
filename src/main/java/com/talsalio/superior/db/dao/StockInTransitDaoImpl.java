/*
 * Stores stock-in-transit records and exposes them as LiveData through Room. Inserts and the
 * shared clear statement each run in a transaction. The two reads hand a bound query to a callable
 * that Room re-runs whenever the StockInTransit table changes. The database field is
 * package-visible so that those callables can query it.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.GroupedStockInTransit;
import com.talsalio.superior.models.StockInTransit;

import java.util.List;

public final class StockInTransitDaoImpl implements StockInTransitDao {
  public StockInTransitDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new StockInTransitInsertionAdapter(this, __db);
    this.clearStatement = new StockInTransitDeleteAllQuery(this, __db);
  }

  final RoomDatabase database;

  private final EntityInsertionAdapter<StockInTransit> insertionAdapter;

  private final SharedSQLiteStatement clearStatement;

  /**
   * All items go in one transaction, so an exception partway through leaves none of them stored.
   * An empty list commits with no change.
   */
  @Override
  public void insertStockInTransit(final List<StockInTransit> transits) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(transits);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllStockInTransit() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(stmt);
    }
  }

  @Override
  public LiveData<List<GroupedStockInTransit>> getAllGroupedStockInTransit() {
    // Produces one row per distinct destination and origin pair. For example, stored pairs (X,Y),
    // (X,Y) and (X,Z) give (X,Y,2) and (X,Z,1).
    final String _sql = "SELECT destination,origin,count(*) as count  FROM StockInTransit GROUP BY destination,origin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"StockInTransit"}, false, new GroupedStockInTransitCallable(this, _statement));
  }

  @Override
  public LiveData<List<StockInTransit>> getStockInTransitByRange(String destination,
      String origin) {
    final String _sql = "SELECT * FROM StockInTransit WHERE destination=? AND origin =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Nulls bind as NULL, and since = NULL is never true, that query matches no rows.
    if (destination == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, destination);
    }
    if (origin == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, origin);
    }
    // Observes only the StockInTransit table, so writes to that table trigger a fresh query.
    return database.getInvalidationTracker().createLiveData(new String[]{"StockInTransit"}, false, new StockInTransitCallable(this, _statement));
  }
}
