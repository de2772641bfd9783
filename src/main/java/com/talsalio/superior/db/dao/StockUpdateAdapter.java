/*
 * Builds and binds the UPDATE that rewrites all four Stock columns for the row whose id matches
 * the entity's.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Stock;

class StockUpdateAdapter extends EntityDeletionOrUpdateAdapter<Stock> {
  final StockDaoImpl stockDao;

  StockUpdateAdapter(StockDaoImpl stockDao, RoomDatabase __db) {
    super(__db);
    this.stockDao = stockDao;
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint conflict stops only this statement.
    return "UPDATE OR ABORT `Stock` SET `id` = ?,`product` = ?,`total` = ?,`minimum_required` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Stock value) {
    // The id is bound at 1 for SET and again at 5 for WHERE, so the row keeps its id. If no row
    // has that id, nothing changes.
    stmt.bindLong(1, value.getId());
    if (value.getProduct() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getProduct());
    }
    // The quantities go in as doubles, the same way the insertion adapter binds them.
    stmt.bindDouble(3, value.getTotal());
    stmt.bindDouble(4, value.getMinimumRequired());
    stmt.bindLong(5, value.getId());
  }
}
