/*
 * Gives Room the insert SQL and bindings for a Locations entity, so each insert writes or replaces
 * one Locations row with its six text columns.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Locations;

class LocationInsertionAdapter extends EntityInsertionAdapter<Locations> {
  final LocationDaoImpl daoImpl;

  LocationInsertionAdapter(LocationDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, inserting a location whose key already exists leaves one row holding the
    // newer values, not an error.
    return "INSERT OR REPLACE INTO `Locations` (`id`,`name`,`address`,`phone`,`email`,`type`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Locations entity) {
    // Every field is text, and each null field is stored as SQL NULL; indexes 1 to 6 follow the
    // column list.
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
  }
}
