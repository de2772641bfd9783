/*
 * Deletes a Locations row by binding only the entity's id into the single placeholder; the
 * entity's other fields play no part.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Locations;

class LocationDeleteAdapter extends EntityDeletionOrUpdateAdapter<Locations> {
  final LocationDaoImpl dao;

  LocationDeleteAdapter(LocationDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Locations entity) {
    // A null id binds NULL, and `id = NULL` is never true, so nothing is deleted.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Locations` WHERE `id` = ?";
  }
}
