/*
 * Gives Room the full-row update SQL for a Supplier entity, rewriting all five columns of the row
 * whose id equals the entity's id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Supplier;

class SupplierUpdateAdapter extends EntityDeletionOrUpdateAdapter<Supplier> {
  final SupplierDaoImpl daoImpl;

  SupplierUpdateAdapter(SupplierDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // OR ABORT undoes this statement's change on a constraint failure, and an id matching no row
    // changes nothing without error.
    return "UPDATE OR ABORT `Supplier` SET `id` = ?,`name` = ?,`address` = ?,`phone` = ?,`email` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Supplier entity) {
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getAddress() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getAddress());
    }
    if (entity.getPhone() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getPhone());
    }
    if (entity.getEmail() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getEmail());
    }
    // Index 6 is the WHERE id and repeats the id bound at index 1, so the row keeps its own id.
    if (entity.getId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getId());
    }
  }
}
