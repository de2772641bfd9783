/*
 * Shared UPDATE that writes new_quantity, bound first, to every StocksTaking row whose product_id
 * matches the second argument, whatever its variant.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StocksTakingQuantityUpdateQuery extends SharedSQLiteStatement {
  StocksTakingQuantityUpdateQuery(StocksTakingDaoImpl stocksTakingDao, RoomDatabase database) {
    super(database);
    this.stocksTakingDao = stocksTakingDao;
  }

  final StocksTakingDaoImpl stocksTakingDao;

  @Override
  public String createQuery() {
    return "UPDATE StocksTaking SET new_quantity =? WHERE product_id=? ";
  }
}
