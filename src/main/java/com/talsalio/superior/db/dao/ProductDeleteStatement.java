package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

/**
 * Deletes from Products by id. The single slot takes the id.
 */
class ProductDeleteStatement extends D {
  final ProductDaoImpl daoImpl;

  ProductDeleteStatement(ProductDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "DELETE FROM Products WHERE id=?";
  }
}
