/*
 * Binds one Products object to an INSERT OR REPLACE on the Products table, writing all eleven
 * columns in the order the statement lists them.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Products;

class ProductInsertionAdapter extends EntityInsertionAdapter<Products> {
  final ProductDaoImpl productDao;

  ProductInsertionAdapter(ProductDaoImpl productDao, RoomDatabase __db) {
    super(__db);
    this.productDao = productDao;
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, inserting a product whose key already exists replaces that row, so saving
    // the same products again refreshes them instead of failing.
    return "INSERT OR REPLACE INTO `Products` (`id`,`label`,`name`,`category`,`basic_price`,`purchase_price`,`retail_price`,`wholesale_price`,`variation`,`sku`,`product_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Products value) {
    // Every field has its own null check. A null goes in as SQL NULL, and the product query
    // callables read it back as a null String.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getLabel() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getLabel());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getCategory() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCategory());
    }
    // Prices are bound with bindString like every other column; this adapter does no numeric
    // conversion.
    if (value.getBasicPrice() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getBasicPrice());
    }
    if (value.getPurchasePrice() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPurchasePrice());
    }
    if (value.getRetailPrice() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getRetailPrice());
    }
    if (value.getWholesalePrice() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getWholesalePrice());
    }
    if (value.getVariation() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getVariation());
    }
    if (value.getSku() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getSku());
    }
    // product_image fills the eleventh placeholder. Adding a column means changing the column
    // list, the placeholders and this method together.
    if (value.getProductImage() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getProductImage());
    }
  }
}
