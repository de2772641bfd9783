package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Printer;

import java.util.List;

/**
 * Each statement object is created once and shared. Every write acquires it, runs it, and releases
 * it in finally.
 */
public final class PrinterDaoImpl implements PrinterDao {
  public PrinterDaoImpl(RoomDatabase database) {
    this.database = database;
    this.printerInsertionAdapter = new PrinterInsertAdapter(this, database);
    // updatePrinterName uses this field; updateDefaultStatus uses printerStatusQuery.
    this.printerDefaultStatusQuery = new UpdatePrinterNameStatement(this, database);
    this.printerStatusQuery = new UpdatePrinterDefaultStatusStatement(this, database);
    this.printerClearQuery = new ResetPrinterDefaultStatusStatement(this, database);
    this.printerDeleteQuery = new PrinterDeleteQuery(this, database);
  }

  final RoomDatabase database;

  private final EntityInsertionAdapter<Printer> printerInsertionAdapter;

  private final SharedSQLiteStatement printerDefaultStatusQuery;

  private final SharedSQLiteStatement printerStatusQuery;

  private final SharedSQLiteStatement printerClearQuery;

  private final SharedSQLiteStatement printerDeleteQuery;

  @Override
  public void insertPrinter(final Printer printerData) {
    this.database.b();
    this.database.c();
    try {
      printerInsertionAdapter.a(printerData);
      this.database.n();
    } finally {
      this.database.f();
    }
  }

  @Override
  public void updatePrinterName(final String name, final int status) {
    this.database.b();
    final SupportSQLiteStatement _stmt = printerDefaultStatusQuery.a();
    // A null name is bound as SQL NULL rather than rejected.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    int _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    this.database.c();
    try {
      _stmt.k();
      this.database.n();
    } finally {
      this.database.f();
      printerDefaultStatusQuery.release(_stmt);
    }
  }

  @Override
  public void updateDefaultStatus(final int id, final int status) {
    this.database.b();
    final SupportSQLiteStatement _stmt = printerStatusQuery.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    this.database.c();
    try {
      _stmt.k();
      this.database.n();
    } finally {
      this.database.f();
      printerStatusQuery.release(_stmt);
    }
  }

  @Override
  public void resetDefaultStatus() {
    this.database.b();
    final SupportSQLiteStatement _stmt = printerClearQuery.a();
    this.database.c();
    try {
      _stmt.k();
      this.database.n();
    } finally {
      // Sits in finally, so it runs even when the statement throws.
      this.database.f();
      printerClearQuery.release(_stmt);
    }
  }

  @Override
  public void deletePrinter(final int id) {
    this.database.b();
    final SupportSQLiteStatement _stmt = printerDeleteQuery.a();
    int _argIndex = 1;
    // Matched with LIKE in PrinterDeleteQuery, so the int is compared as text.
    _stmt.bindLong(_argIndex, id);
    this.database.c();
    try {
      _stmt.k();
      this.database.n();
    } finally {
      this.database.f();
      printerDeleteQuery.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Printer>> getPrinters() {
    final String _sql = "SELECT * FROM Printer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is re-run whenever the Printer table changes. The statement stays with the
    // callable rather than being released here.
    return database.h().createLiveData(new String[]{"Printer"}, false,new PrinterListCallable(this, _statement));
  }
}
