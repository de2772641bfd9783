/*
 * Shared UPDATE that writes new_quantity, bound first, to StocksTaking rows matching both
 * product_id and variantId, bound second and third; other variants keep their quantity.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StocksTakingVariantQuantityUpdateQuery extends SharedSQLiteStatement {
  StocksTakingVariantQuantityUpdateQuery(StocksTakingDaoImpl stocksTakingDao, RoomDatabase database) {
    super(database);
    this.stocksTakingDao = stocksTakingDao;
  }

  final StocksTakingDaoImpl stocksTakingDao;

  @Override
  public String createQuery() {
    return "UPDATE StocksTaking SET new_quantity =? WHERE product_id=? AND variantId=?";
  }
}
