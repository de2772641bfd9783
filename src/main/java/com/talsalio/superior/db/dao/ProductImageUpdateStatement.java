package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

/**
 * Slot 1 takes the image value and slot 2 takes the product id.
 */
class ProductImageUpdateStatement extends D {
  final ProductDaoImpl daoImpl;

  ProductImageUpdateStatement(ProductDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "UPDATE Products SET product_image =? WHERE id=? ";
  }
}
