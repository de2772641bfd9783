package com.talsalio.superior.db.dao;

import androidx.room.c_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Products;

class ProductInsertionAdapter extends c_2<Products> {
  final ProductDaoImpl productDao;

  ProductInsertionAdapter(ProductDaoImpl productDao, t __db) {
    super(__db);
    this.productDao = productDao;
  }

  @Override
  public String c() {
    // REPLACE overwrites any product with a clashing key, so inserting a known product replaces
    // all eleven columns, including ones left null.
    return "INSERT OR REPLACE INTO `Products` (`id`,`label`,`name`,`category`,`basic_price`,`purchase_price`,`retail_price`,`wholesale_price`,`variation`,`sku`,`product_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(f_2 stmt, Products value) {
    // Every column, the id included, is bound as NULL when its getter returns null.
    if (value.getId() == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.getId());
    }
    if (value.getLabel() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getLabel());
    }
    if (value.getName() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getName());
    }
    if (value.getCategory() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.getCategory());
    }
    if (value.getBasicPrice() == null) {
      stmt.a(5);
    } else {
      stmt.a(5, value.getBasicPrice());
    }
    if (value.getPurchasePrice() == null) {
      stmt.a(6);
    } else {
      stmt.a(6, value.getPurchasePrice());
    }
    if (value.getRetailPrice() == null) {
      stmt.a(7);
    } else {
      stmt.a(7, value.getRetailPrice());
    }
    if (value.getWholesalePrice() == null) {
      stmt.a(8);
    } else {
      stmt.a(8, value.getWholesalePrice());
    }
    if (value.getVariation() == null) {
      stmt.a(9);
    } else {
      stmt.a(9, value.getVariation());
    }
    if (value.getSku() == null) {
      stmt.a(10);
    } else {
      stmt.a(10, value.getSku());
    }
    if (value.getProductImage() == null) {
      stmt.a(11);
    } else {
      stmt.a(11, value.getProductImage());
    }
  }
}
