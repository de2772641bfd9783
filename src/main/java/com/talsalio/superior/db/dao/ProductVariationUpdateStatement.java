package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

/**
 * Slot 1 takes the new variation and slot 2 takes the product id.
 */
class ProductVariationUpdateStatement extends D {
  final ProductDaoImpl daoImpl;

  ProductVariationUpdateStatement(ProductDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "UPDATE Products SET variation =? WHERE id=? ";
  }
}
