package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.FullFillOrder;

class FullFillOrderUpdateAdapter extends b_2<FullFillOrder> {
  final FullFillOrderDaoImpl fullFillOrderDao;

  FullFillOrderUpdateAdapter(FullFillOrderDaoImpl fullFillOrderDao, t __db) {
    super(__db);
    this.fullFillOrderDao = fullFillOrderDao;
  }

  @Override
  public String c() {
    // The id is bound both as the new value and as the WHERE key, from the same getId(), so an
    // update never moves a row to another id.
    return "UPDATE OR ABORT `FullFillOrder` SET `id` = ?,`order` = ?,`receipt` = ?,`date` = ? WHERE `id` = ?";
  }

  @Override
  public void a(f_2 stmt, FullFillOrder value) {
    stmt.a(1, value.getId());
    if (value.getOrder() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getOrder());
    }
    if (value.getReceipt() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getReceipt());
    }
    if (value.getDate() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.getDate());
    }
    stmt.a(5, value.getId());
  }
}
