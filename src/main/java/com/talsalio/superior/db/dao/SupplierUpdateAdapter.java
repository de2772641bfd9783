package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Supplier;

/**
 * id is in both SET and WHERE. Slot 6 repeats getId() for the WHERE clause. Under UPDATE OR ABORT,
 * a constraint violation stops the statement.
 */
class SupplierUpdateAdapter extends b_2<Supplier> {
  final SupplierDaoImpl daoImpl;

  SupplierUpdateAdapter(SupplierDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "UPDATE OR ABORT `Supplier` SET `id` = ?,`name` = ?,`address` = ?,`phone` = ?,`email` = ? WHERE `id` = ?";
  }

  @Override
  public void a(f_2 statement, Supplier entity) {
    // Every field has a null path, so all six slots are always filled.
    if (entity.getId() == null) {
      statement.a(1);
    } else {
      statement.a(1, entity.getId());
    }
    if (entity.getName() == null) {
      statement.a(2);
    } else {
      statement.a(2, entity.getName());
    }
    if (entity.getAddress() == null) {
      statement.a(3);
    } else {
      statement.a(3, entity.getAddress());
    }
    if (entity.getPhone() == null) {
      statement.a(4);
    } else {
      statement.a(4, entity.getPhone());
    }
    if (entity.getEmail() == null) {
      statement.a(5);
    } else {
      statement.a(5, entity.getEmail());
    }
    if (entity.getId() == null) {
      statement.a(6);
    } else {
      statement.a(6, entity.getId());
    }
  }
}
