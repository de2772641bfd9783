/*
 * Binds a Stock to an INSERT OR REPLACE on the Stock table, writing four columns.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Stock;

class StockInsertionAdapter extends EntityInsertionAdapter<Stock> {
  final StockDaoImpl stockDao;

  StockInsertionAdapter(StockDaoImpl stockDao, RoomDatabase __db) {
    super(__db);
    this.stockDao = stockDao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so a Stock with id 0 is inserted without an
    // explicit id. Id 7, for example, is written as 7 and replaces any row with that key.
    return "INSERT OR REPLACE INTO `Stock` (`id`,`product`,`total`,`minimum_required`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Stock value) {
    stmt.bindLong(1, value.getId());
    if (value.getProduct() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getProduct());
    }
    // total and minimum_required are bound as doubles with no null check, so both are always
    // written.
    stmt.bindDouble(3, value.getTotal());
    stmt.bindDouble(4, value.getMinimumRequired());
  }
}
