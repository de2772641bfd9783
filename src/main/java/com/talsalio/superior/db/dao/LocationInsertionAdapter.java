package com.talsalio.superior.db.dao;

import androidx.room.c_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.Locations;

/**
 * INSERT OR REPLACE means a conflicting Locations row is replaced. The column order matches slots
 * 1 to 6.
 */
class LocationInsertionAdapter extends c_2<Locations> {
  final LocationDaoImpl daoImpl;

  LocationInsertionAdapter(LocationDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "INSERT OR REPLACE INTO `Locations` (`id`,`name`,`address`,`phone`,`email`,`type`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void a(f_2 statement, Locations entity) {
    // Each nullable field takes the one-argument path when null, so every slot is filled.
    if (entity.getId() == null) {
      statement.a(1);
    } else {
      statement.a(1, entity.getId());
    }
    if (entity.getName() == null) {
      statement.a(2);
    } else {
      statement.a(2, entity.getName());
    }
    if (entity.getAddress() == null) {
      statement.a(3);
    } else {
      statement.a(3, entity.getAddress());
    }
    if (entity.getPhone() == null) {
      statement.a(4);
    } else {
      statement.a(4, entity.getPhone());
    }
    if (entity.getEmail() == null) {
      statement.a(5);
    } else {
      statement.a(5, entity.getEmail());
    }
    if (entity.getType() == null) {
      statement.a(6);
    } else {
      statement.a(6, entity.getType());
    }
  }
}
