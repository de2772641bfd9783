/*
 * Provides reusable SQL that sets one product's image by id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class ProductImageUpdateStatement extends SharedSQLiteStatement {
  final ProductDaoImpl daoImpl;

  ProductImageUpdateStatement(ProductDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // Placeholder 1 takes the new product_image and placeholder 2 the id, so binding must follow
    // that order.
    return "UPDATE Products SET product_image =? WHERE id=? ";
  }
}
