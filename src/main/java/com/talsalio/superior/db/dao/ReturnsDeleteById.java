/*
 * Holds a reusable Room statement that deletes the Returns row whose id equals the single bound
 * parameter.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ReturnsDeleteById extends SharedSQLiteStatement {
  final ReturnsDaoImpl dao;

  ReturnsDeleteById(ReturnsDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM Returns WHERE id=? ";
    return query;
  }
}
