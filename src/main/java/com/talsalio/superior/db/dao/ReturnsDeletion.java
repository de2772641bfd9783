/*
 * Supplies the statement Room uses to delete a Returns entity by id, binding getId() as the only
 * parameter. A null id binds NULL, and '= NULL' matches no row.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Returns;

class ReturnsDeletion extends EntityDeletionOrUpdateAdapter<Returns> {
  final ReturnsDaoImpl dao;

  ReturnsDeletion(ReturnsDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM `Returns` WHERE `id` = ?";
    return query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Returns value) {
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
  }
}
