/*
 * Supplies Room's update statement for a Returns entity. It rewrites all four columns on the row
 * whose id matches, and a constraint conflict aborts the statement.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Returns;

class ReturnsUpdate extends EntityDeletionOrUpdateAdapter<Returns> {
  final ReturnsDaoImpl dao;

  ReturnsUpdate(ReturnsDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE OR ABORT `Returns` SET `id` = ?,`product` = ?,`qty` = ?,`date` = ? WHERE `id` = ?";
    return query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Returns value) {
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
    if (value.getProduct() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getProduct());
    }
    if (value.getQty() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getQty());
    }
    if (value.getDate() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getDate());
    }
    // Parameter 5 is the WHERE key and repeats the id from parameter 1, so the update targets the
    // row by the entity's own id. For example, id 'r9' binds 'r9' at both 1 and 5, which leaves
    // the key unchanged.
    if (value.getId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getId());
    }
  }
}
