package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Receipts;

/**
 * Deletes a Receipts row matched by id alone. Slot 1 is filled even when the id is null.
 */
class ReceiptDeletionAdapter extends b_2<Receipts> {
  final ReceiptDaoImpl daoImpl;

  ReceiptDeletionAdapter(ReceiptDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "DELETE FROM `Receipts` WHERE `id` = ?";
  }

  @Override
  public void a(f_2 statement, Receipts entity) {
    if (entity.getId() == null) {
      statement.a(1);
    } else {
      statement.a(1, entity.getId());
    }
  }
}
