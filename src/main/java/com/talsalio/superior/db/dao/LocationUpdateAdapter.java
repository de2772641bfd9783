/*
 * Overwrites all six columns of the Locations row whose id matches the entity. The seven
 * placeholders are bound in exactly the order the SQL names them.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Locations;

class LocationUpdateAdapter extends EntityDeletionOrUpdateAdapter<Locations> {
  final LocationDaoImpl dao;

  LocationUpdateAdapter(LocationDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Locations entity) {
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
    if (entity.getType() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getType());
    }
    // Slot 7 feeds the WHERE clause, so the id is written back unchanged. A null id matches no
    // row, and nothing is updated.
    if (entity.getId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getId());
    }
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint violation aborts this statement, undoes its changes and raises
    // an exception.
    return "UPDATE OR ABORT `Locations` SET `id` = ?,`name` = ?,`address` = ?,`phone` = ?,`email` = ?,`type` = ? WHERE `id` = ?";
  }
}
