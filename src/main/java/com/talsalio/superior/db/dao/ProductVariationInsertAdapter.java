/*
 * Binds a ProductVariation into an INSERT OR REPLACE on the ProductVariation table, one value for
 * each of the six placeholders in column order. When the new row clashes with a uniqueness
 * constraint, the clashing row is removed and the new one stored, instead of the insert failing.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ProductVariation;

class ProductVariationInsertAdapter extends EntityInsertionAdapter<ProductVariation> {
  ProductVariationInsertAdapter(ProductVariationDaoImpl productVariationDao, RoomDatabase database) {
    super(database);
    this.productVariationDao = productVariationDao;
  }

  final ProductVariationDaoImpl productVariationDao;

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `ProductVariation` (`variation_id`,`product_id`,`variation_name`,`purchase_price`,`retail_price`,`base_selling_price`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ProductVariation value) {
    if (value.getVariationId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getVariationId());
    }
    if (value.getProductId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getProductId());
    }
    if (value.getVariationName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getVariationName());
    }
    // Prices are strings here and are bound as text. A null price is stored as NULL, not as zero.
    if (value.getPurchasePrice() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getPurchasePrice());
    }
    if (value.getRetailPrice() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getRetailPrice());
    }
    if (value.getBaseSellingPrice() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getBaseSellingPrice());
    }
  }
}
