/*
 * Shared DELETE with no arguments that empties the whole StocksTaking table each time it runs.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StocksTakingDeleteAllQuery extends SharedSQLiteStatement {
  StocksTakingDeleteAllQuery(StocksTakingDaoImpl stocksTakingDao, RoomDatabase database) {
    super(database);
    this.stocksTakingDao = stocksTakingDao;
  }

  final StocksTakingDaoImpl stocksTakingDao;

  @Override
  public String createQuery() {
    return "DELETE FROM StocksTaking";
  }
}
