/*
 * Supplies the statement Room uses to delete a Categories row by primary key, binding the entity's
 * id as the only parameter. A null id binds NULL, which matches no row under '='.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Categories;

class CategoriesDeletion extends EntityDeletionOrUpdateAdapter<Categories> {
  final CategoriesDaoImpl dao;

  CategoriesDeletion(CategoriesDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM `Categories` WHERE `id` = ?";
    return query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Categories value) {
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
  }
}
