package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Supplier;

/**
 * Deletes a Supplier row matched by id alone. Slot 1 is filled even when the id is null.
 */
class SupplierDeletionAdapter extends b_2<Supplier> {
  final SupplierDaoImpl daoImpl;

  SupplierDeletionAdapter(SupplierDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "DELETE FROM `Supplier` WHERE `id` = ?";
  }

  @Override
  public void a(f_2 statement, Supplier entity) {
    if (entity.getId() == null) {
      statement.a(1);
    } else {
      statement.a(1, entity.getId());
    }
  }
}
