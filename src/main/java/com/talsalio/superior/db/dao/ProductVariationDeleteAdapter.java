/*
 * Binds only a ProductVariation's variation_id into a DELETE that removes the matching
 * ProductVariation row; every other field of the object is ignored.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ProductVariation;

class ProductVariationDeleteAdapter extends EntityDeletionOrUpdateAdapter<ProductVariation> {
  ProductVariationDeleteAdapter(ProductVariationDaoImpl productVariationDao, RoomDatabase database) {
    super(database);
    this.productVariationDao = productVariationDao;
  }

  final ProductVariationDaoImpl productVariationDao;

  @Override
  public String createQuery() {
    return "DELETE FROM `ProductVariation` WHERE `variation_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ProductVariation value) {
    // A null variation id binds NULL, and = NULL matches nothing, so no row is removed.
    if (value.getVariationId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getVariationId());
    }
  }
}
