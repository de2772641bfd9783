package com.talsalio.superior.db.dao;

import androidx.room.c_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Receipts;

class ReceiptInsertionAdapter extends c_2<Receipts> {
  final ReceiptDaoImpl daoImpl;

  ReceiptInsertionAdapter(ReceiptDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    // INSERT OR REPLACE means a row that conflicts on a key is replaced rather than raising an
    // error. The column order must stay in step with slots 1 to 6 below.
    return "INSERT OR REPLACE INTO `Receipts` (`id`,`date`,`order_number`,`local_date`,`customer`,`synch_status`) VALUES (?,?,?,?,?,?)";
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
    // The synch flag always goes in as an integer, 1 for true and 0 for false, and never as null.
    _tmp = entity.isSynched() ? 1 : 0;
    statement.a(6, _tmp);
  }
}
