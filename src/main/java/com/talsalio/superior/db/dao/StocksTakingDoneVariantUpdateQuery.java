/*
 * Shared UPDATE that sets done, bound first, only on StocksTaking rows that match both the
 * product_id bound second and the variantId bound third.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StocksTakingDoneVariantUpdateQuery extends SharedSQLiteStatement {
  StocksTakingDoneVariantUpdateQuery(StocksTakingDaoImpl stocksTakingDao, RoomDatabase database) {
    super(database);
    this.stocksTakingDao = stocksTakingDao;
  }

  final StocksTakingDaoImpl stocksTakingDao;

  @Override
  public String createQuery() {
    return "UPDATE StocksTaking SET done =? WHERE product_id=? AND variantId=?";
  }
}
