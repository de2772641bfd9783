package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PrinterDeleteQuery extends SharedSQLiteStatement {
  PrinterDeleteQuery(PrinterDaoImpl printerDao, RoomDatabase database) {
    super(database);
    this.printerDao = printerDao;
  }

  final PrinterDaoImpl printerDao;

  @Override
  public String createQuery() {
    // Matches with LIKE; deleteById binds an int id here, which is compared as text.
    return "DELETE FROM Printer WHERE id LIKE?";
  }
}
