/*
 * Gives Room the full-row update SQL for a Products entity: all eleven columns are rewritten from
 * the entity, and the row is chosen by the entity's id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Products;

class ProductUpdateAdapter extends EntityDeletionOrUpdateAdapter<Products> {
  final ProductDaoImpl daoImpl;

  ProductUpdateAdapter(ProductDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // OR ABORT stops this statement and undoes its changes if it breaks a constraint; an id
    // matching no row changes nothing and raises no error.
    return "UPDATE OR ABORT `Products` SET `id` = ?,`label` = ?,`name` = ?,`category` = ?,`basic_price` = ?,`purchase_price` = ?,`retail_price` = ?,`wholesale_price` = ?,`variation` = ?,`sku` = ?,`product_image` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Products entity) {
    // Indexes 1 to 11 follow the SET list in order, and any null field is written as SQL NULL.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getLabel() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getLabel());
    }
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    if (entity.getCategory() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getCategory());
    }
    // The prices are bound with bindString, so they are written as text like the other fields.
    if (entity.getBasicPrice() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getBasicPrice());
    }
    if (entity.getPurchasePrice() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getPurchasePrice());
    }
    if (entity.getRetailPrice() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getRetailPrice());
    }
    if (entity.getWholesalePrice() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getWholesalePrice());
    }
    if (entity.getVariation() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getVariation());
    }
    if (entity.getSku() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getSku());
    }
    if (entity.getProductImage() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getProductImage());
    }
    // Index 12 is the WHERE id and gets the same id as index 1, so the row keeps its id; an entity
    // whose id differs from the stored one updates no row.
    if (entity.getId() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getId());
    }
  }
}
