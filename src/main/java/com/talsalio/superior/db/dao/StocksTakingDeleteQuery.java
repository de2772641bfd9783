/*
 * Shared DELETE that removes the StocksTaking row whose id is bound to its one placeholder; an id
 * with no row removes nothing.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StocksTakingDeleteQuery extends SharedSQLiteStatement {
  StocksTakingDeleteQuery(StocksTakingDaoImpl stocksTakingDao, RoomDatabase database) {
    super(database);
    this.stocksTakingDao = stocksTakingDao;
  }

  final StocksTakingDaoImpl stocksTakingDao;

  @Override
  public String createQuery() {
    return "DELETE FROM StocksTaking WHERE id=? ";
  }
}
