package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Stock;

class StockUpdateAdapter extends b_2<Stock> {
  final StockDaoImpl stockDao;

  StockUpdateAdapter(StockDaoImpl stockDao, t __db) {
    super(__db);
    this.stockDao = stockDao;
  }

  @Override
  public String c() {
    // OR ABORT stops this statement on a constraint violation.
    return "UPDATE OR ABORT `Stock` SET `id` = ?,`product` = ?,`total` = ?,`minimum_required` = ? WHERE `id` = ?";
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
    // Parameter 5 is the WHERE key; it repeats getId(), so the id is rewritten with its own value
    // and never changes.
    stmt.a(5, value.getId());
  }
}
