/*
 * Room data-access implementation for the CashDrawer table. Reads come back as LiveData, which the
 * database's invalidation tracker refreshes whenever CashDrawer changes. Inserts go through the
 * shared insertion adapter inside a write transaction, so a failed insert leaves nothing behind.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.CashDrawer;

import java.util.List;

public final class CashDrawerDaoImpl implements CashDrawerDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter<CashDrawer> insertionAdapter;

  public CashDrawerDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new CashDrawerInsertionAdapter(this, database);
  }

  @Override
  public LiveData<List<CashDrawer>> getAll() {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CashDrawer", 0);
    // The tracker reruns the list query after each change to the CashDrawer table and pushes the
    // new list to observers. Passing false means the query is not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(
      new String[] {"CashDrawer"},false,new CashDrawerListQuery(CashDrawerDaoImpl.this, statement));
  }

  // Matches drawers whose date is LIKE the given value.
  @Override
  public LiveData<CashDrawer> findLiveById(String id) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CashDrawer WHERE date LIKE?", 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Since LIKE NULL evaluates to NULL rather than true, no row can
    // match.
    if (id == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, id);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"CashDrawer"},false,new CashDrawerQuery(CashDrawerDaoImpl.this,statement));
  }

  @Override
  public void insert(CashDrawer drawer) {
    // Room rejects this blocking write while a suspending transaction is active.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(drawer);
      // This is reached only if the insert did not throw. endTransaction in the finally block then
      // commits; otherwise it rolls back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
