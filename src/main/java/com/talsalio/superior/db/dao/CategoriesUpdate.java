/*
 * Supplies Room's update statement for a Categories row. It rewrites id and name on the row whose
 * id matches, and OR ABORT makes a constraint conflict abort the statement.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Categories;

class CategoriesUpdate extends EntityDeletionOrUpdateAdapter<Categories> {
  final CategoriesDaoImpl dao;

  CategoriesUpdate(CategoriesDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE OR ABORT `Categories` SET `id` = ?,`name` = ? WHERE `id` = ?";
    return query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Categories value) {
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
    if (value.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getName());
    }
    // Parameter 3 is the WHERE key and takes the same id as parameter 1, so the row is matched by
    // its current id. For example, id 'c1' binds 'c1' at both 1 and 3.
    if (value.getId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getId());
    }
  }
}
