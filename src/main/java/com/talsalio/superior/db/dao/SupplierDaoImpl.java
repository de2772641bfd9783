/*
 * Room data-access implementation for the Supplier table. getAll and findLiveById return LiveData
 * backed by callables, which the invalidation tracker reruns after each Supplier change. insert
 * and deleteById write inside a transaction that commits only when the write completes without
 * throwing. The adapters and the delete statement are built once in the constructor and shared by
 * later calls.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Supplier;

import java.util.List;

public final class SupplierDaoImpl implements SupplierDao {
  /**
   * Non-private so that SupplierListQuery and SupplierQuery can run their cursors on it as
   * dao.database.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<Supplier> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<Supplier> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<Supplier> updateAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public SupplierDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new SupplierInsertionAdapter(this, database);
    this.deleteAdapter = new SupplierDeletionAdapter(this, database);
    this.updateAdapter = new SupplierUpdateAdapter(this, database);
    this.deleteStatement = new SupplierDeleteStatement(this, database);
  }

  @Override
  public LiveData<List<Supplier>> getAll() {
    // No arguments to bind. SupplierListQuery holds this statement and releases it on finalize.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Supplier ", 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"Supplier"},false,new SupplierListQuery(SupplierDaoImpl.this,statement));
  }

  @Override
  public LiveData<Supplier> findLiveById(String id) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Supplier WHERE id=?", 1);
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL, which matches no row, so SupplierQuery returns null to observers.
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, id);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"Supplier"},false,new SupplierQuery(SupplierDaoImpl.this,statement));
  }

  @Override
  public void insert(Supplier supplier) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      insertAdapter.insert(supplier);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(String id) {
    database.assertNotSuspendingTransaction();
    // Takes the shared compiled delete statement. It is handed back in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement statement = deleteStatement.acquire();
    statement.bindString(1, id);
    // Only execution runs inside the transaction; binding has already happened.
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(statement);
    }
  }

}
