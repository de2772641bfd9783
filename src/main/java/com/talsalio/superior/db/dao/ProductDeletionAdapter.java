/*
 * Lets Room delete a Products entity by its id alone: the SQL matches on id and the binding fills
 * that one placeholder.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Products;

class ProductDeletionAdapter extends EntityDeletionOrUpdateAdapter<Products> {
  final ProductDaoImpl daoImpl;

  ProductDeletionAdapter(ProductDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Products` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Products entity) {
    // Other fields are ignored, and a null id binds NULL, which id = NULL never matches.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
  }
}
