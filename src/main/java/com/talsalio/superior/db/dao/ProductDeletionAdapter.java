package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Products;

/**
 * Deletes a Products row matched by id alone. No other field of the entity is read.
 */
class ProductDeletionAdapter extends b_2<Products> {
  final ProductDaoImpl daoImpl;

  ProductDeletionAdapter(ProductDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "DELETE FROM `Products` WHERE `id` = ?";
  }

  @Override
  public void a(f_2 statement, Products entity) {
    // Slot 1 is filled on both paths, including when the id is null.
    if (entity.getId() == null) {
      statement.a(1);
    } else {
      statement.a(1, entity.getId());
    }
  }
}
