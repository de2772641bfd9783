package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Receipts;

class ReceiptUpdateAdapter extends b_2<Receipts> {
  final ReceiptDaoImpl daoImpl;

  ReceiptUpdateAdapter(ReceiptDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    // id is in both SET and WHERE. Slot 7 repeats getId() for the WHERE clause.
    return "UPDATE OR ABORT `Receipts` SET `id` = ?,`date` = ?,`order_number` = ?,`local_date` = ?,`customer` = ?,`synch_status` = ? WHERE `id` = ?";
  }

  @Override
  public void a(f_2 statement, Receipts entity) {
    if (entity.getId() == null) {
      statement.a(1);
    } else {
      statement.a(1, entity.getId());
    }
    if (entity.getDate() == null) {
      statement.a(2);
    } else {
      statement.a(2, entity.getDate());
    }
    if (entity.getOrderNumber() == null) {
      statement.a(3);
    } else {
      statement.a(3, entity.getOrderNumber());
    }
    if (entity.getLocalDate() == null) {
      statement.a(4);
    } else {
      statement.a(4, entity.getLocalDate());
    }
    if (entity.getCustomer() == null) {
      statement.a(5);
    } else {
      statement.a(5, entity.getCustomer());
    }
    final int _tmp;
    // The synch flag goes in as 1 or 0, never null.
    _tmp = entity.isSynched() ? 1 : 0;
    statement.a(6, _tmp);
    if (entity.getId() == null) {
      statement.a(7);
    } else {
      statement.a(7, entity.getId());
    }
  }
}
