/*
 * Provides reusable SQL that sets one product's variation by id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class ProductVariationUpdateStatement extends SharedSQLiteStatement {
  final ProductDaoImpl daoImpl;

  ProductVariationUpdateStatement(ProductDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // Placeholder 1 takes the variation value and placeholder 2 the product id, so binding must
    // follow that order.
    return "UPDATE Products SET variation =? WHERE id=? ";
  }
}
