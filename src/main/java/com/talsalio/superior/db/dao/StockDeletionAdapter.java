package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Stock;

class StockDeletionAdapter extends b_2<Stock> {
  final StockDaoImpl stockDao;

  StockDeletionAdapter(StockDaoImpl stockDao, t __db) {
    super(__db);
    this.stockDao = stockDao;
  }

  @Override
  public String c() {
    // Only the id is bound, so the other fields of the Stock passed in play no part in the delete.
    return "DELETE FROM `Stock` WHERE `id` = ?";
  }

  @Override
  public void a(f_2 stmt, Stock value) {
    stmt.a(1, value.getId());
  }
}
