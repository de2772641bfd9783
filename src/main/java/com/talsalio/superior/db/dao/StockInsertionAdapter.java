package com.talsalio.superior.db.dao;

import androidx.room.c_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Stock;

/**
 * Binds a Stock into an insert statement for the Stock table.
 */
class StockInsertionAdapter extends c_2<Stock> {
  final StockDaoImpl stockDao;

  StockInsertionAdapter(StockDaoImpl stockDao, t __db) {
    super(__db);
    this.stockDao = stockDao;
  }

  @Override
  public String c() {
    // nullif turns an id of 0 into NULL, so 0 is never stored as an id; REPLACE overwrites a row
    // with a clashing key.
    return "INSERT OR REPLACE INTO `Stock` (`id`,`product`,`total`,`minimum_required`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void a(f_2 stmt, Stock value) {
    stmt.a(1, value.getId());
    if (value.getProduct() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getProduct());
    }
    stmt.a(3, value.getTotal());
    stmt.a(4, value.getMinimumRequired());
  }
}
