/*
 * Shared UPDATE that sets done, bound first, on every StocksTaking row of the product bound
 * second, across all of that product's variants.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StocksTakingDoneUpdateQuery extends SharedSQLiteStatement {
  StocksTakingDoneUpdateQuery(StocksTakingDaoImpl stocksTakingDao, RoomDatabase database) {
    super(database);
    this.stocksTakingDao = stocksTakingDao;
  }

  final StocksTakingDaoImpl stocksTakingDao;

  @Override
  public String createQuery() {
    return "UPDATE StocksTaking SET done =? WHERE product_id=? ";
  }
}
