/*
 * Provides the reusable SQL for deleting one product row by id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class ProductDeleteStatement extends SharedSQLiteStatement {
  final ProductDaoImpl daoImpl;

  ProductDeleteStatement(ProductDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // The single placeholder takes the id; an id matching no row deletes nothing.
    return "DELETE FROM Products WHERE id=?";
  }
}
