/*
 * Deletes one Stock row by its integer id. The Stock's other fields are not bound, so only the id
 * decides which row is removed.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Stock;

class StockDeletionAdapter extends EntityDeletionOrUpdateAdapter<Stock> {
  final StockDaoImpl stockDao;

  StockDeletionAdapter(StockDaoImpl stockDao, RoomDatabase __db) {
    super(__db);
    this.stockDao = stockDao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Stock` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Stock value) {
    // If no row has this id, the delete changes nothing.
    stmt.bindLong(1, value.getId());
  }
}
