/*
 * Implements the Printer data access on a Room database. Each write takes a shared compiled
 * statement, binds its arguments, runs it in its own transaction and releases it. getAll returns
 * LiveData that PrinterListCallable refreshes whenever the Printer table changes. The constructor
 * builds the insert adapter and the four shared statements once against the same database;
 * deleteAll is the only write that compiles its statement per call.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Printer;

import java.io.IOException;
import java.util.List;

public final class PrinterDaoImpl implements PrinterDao {
  public PrinterDaoImpl(RoomDatabase database) {
    this.database = database;
    this.printerInsertionAdapter = new PrinterInsertAdapter(this, database);
    // updateName uses this field; updateDefaultStatus uses printerStatusQuery.
    this.printerDefaultStatusQuery = new UpdatePrinterNameStatement(this, database);
    this.printerStatusQuery = new UpdatePrinterDefaultStatusStatement(this, database);
    this.printerClearQuery = new ResetPrinterDefaultStatusStatement(this, database);
    this.printerDeleteQuery = new PrinterDeleteQuery(this, database);
  }

  /**
   * Package-private so that PrinterListCallable can query through it.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<Printer> printerInsertionAdapter;

  private final SharedSQLiteStatement printerDefaultStatusQuery;

  private final SharedSQLiteStatement printerStatusQuery;

  private final SharedSQLiteStatement printerClearQuery;

  private final SharedSQLiteStatement printerDeleteQuery;

  @Override
  public void insert(final Printer printerData) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Committed only if insert returns normally. An exception skips setTransactionSuccessful,
      // and endTransaction then rolls the insert back.
      printerInsertionAdapter.insert(printerData);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateName(final String name, final int id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = printerDefaultStatusQuery.acquire();
    // Binding order matters: name fills placeholder 1 and id fills placeholder 2 of the shared
    // statement.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    int _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released after endTransaction, so the shared statement is returned even if the update
      // threw.
      printerDefaultStatusQuery.release(_stmt);
    }
  }

  @Override
  public void updateDefaultStatus(final int status, final int id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = printerStatusQuery.acquire();
    int _argIndex = 1;
    // status is bound as an integer at slot 1 and id at slot 2, both passed through as given.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      printerStatusQuery.release(_stmt);
    }
  }

  @Override
  public void resetDefaultStatus() {
    this.database.assertNotSuspendingTransaction();
    // There are no arguments to bind; the statement runs as compiled.
    final SupportSQLiteStatement _stmt = printerClearQuery.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      printerClearQuery.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = printerDeleteQuery.acquire();
    int _argIndex = 1;
    // How many rows are deleted is not reported, so an id with no row is not an error.
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      printerDeleteQuery.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Printer>> getAll() {
    final String _sql = "SELECT * FROM Printer";
    // No bind slots. The callable owns this query and releases it in its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"Printer"}, false,new PrinterListCallable(this, _statement));
  }

  @Override
  public LiveData<List<Printer>> getPrinters() {
    // Each call builds a new LiveData from the same query as getAll.
    return getAll();
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Removes every Printer row. Compiled per call: no shared statement object holds this SQL.
    final SupportSQLiteStatement _stmt = this.database.compileStatement("DELETE FROM Printer");
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      try {
        // Closing frees the per-call statement. A close failure is ignored so that it does not
        // replace the outcome of the delete.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }
}
