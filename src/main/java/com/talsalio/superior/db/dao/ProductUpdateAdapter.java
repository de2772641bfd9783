package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Products;

class ProductUpdateAdapter extends b_2<Products> {
  final ProductDaoImpl daoImpl;

  ProductUpdateAdapter(ProductDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    // id appears both in SET and in WHERE, and both values come from getId(). Under UPDATE OR
    // ABORT, a constraint violation stops the statement.
    return "UPDATE OR ABORT `Products` SET `id` = ?,`label` = ?,`name` = ?,`category` = ?,`basic_price` = ?,`purchase_price` = ?,`retail_price` = ?,`wholesale_price` = ?,`variation` = ?,`sku` = ?,`product_image` = ? WHERE `id` = ?";
  }

  @Override
  public void a(f_2 statement, Products entity) {
    // Every field in this entity has a null path, and each one still fills its slot.
    if (entity.getId() == null) {
      statement.a(1);
    } else {
      statement.a(1, entity.getId());
    }
    if (entity.getLabel() == null) {
      statement.a(2);
    } else {
      statement.a(2, entity.getLabel());
    }
    if (entity.getName() == null) {
      statement.a(3);
    } else {
      statement.a(3, entity.getName());
    }
    if (entity.getCategory() == null) {
      statement.a(4);
    } else {
      statement.a(4, entity.getCategory());
    }
    if (entity.getBasicPrice() == null) {
      statement.a(5);
    } else {
      statement.a(5, entity.getBasicPrice());
    }
    if (entity.getPurchasePrice() == null) {
      statement.a(6);
    } else {
      statement.a(6, entity.getPurchasePrice());
    }
    if (entity.getRetailPrice() == null) {
      statement.a(7);
    } else {
      statement.a(7, entity.getRetailPrice());
    }
    if (entity.getWholesalePrice() == null) {
      statement.a(8);
    } else {
      statement.a(8, entity.getWholesalePrice());
    }
    if (entity.getVariation() == null) {
      statement.a(9);
    } else {
      statement.a(9, entity.getVariation());
    }
    if (entity.getSku() == null) {
      statement.a(10);
    } else {
      statement.a(10, entity.getSku());
    }
    if (entity.getProductImage() == null) {
      statement.a(11);
    } else {
      statement.a(11, entity.getProductImage());
    }
    // Slot 12 feeds the WHERE id. It must match the slot count in the SQL above.
    if (entity.getId() == null) {
      statement.a(12);
    } else {
      statement.a(12, entity.getId());
    }
  }
}
