/*
 * Provides reusable SQL that deletes one supplier row by id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class SupplierDeleteStatement extends SharedSQLiteStatement {
  final SupplierDaoImpl daoImpl;

  SupplierDeleteStatement(SupplierDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // The single placeholder takes the id; an id matching no row deletes nothing.
    return "DELETE FROM Supplier WHERE id =?";
  }
}
