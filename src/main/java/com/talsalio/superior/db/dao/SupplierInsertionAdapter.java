/*
 * Gives Room the insert SQL and bindings for a Supplier entity, writing or replacing one Supplier
 * row with five text columns per insert.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Supplier;

class SupplierInsertionAdapter extends EntityInsertionAdapter<Supplier> {
  final SupplierDaoImpl daoImpl;

  SupplierInsertionAdapter(SupplierDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // A row that conflicts on a key is replaced, not merged, so inserting an existing supplier
    // overwrites every column, including ones left null.
    return "INSERT OR REPLACE INTO `Supplier` (`id`,`name`,`address`,`phone`,`email`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Supplier entity) {
    // Indexes 1 to 5 follow the column list, and each null field is written as SQL NULL.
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
  }
}
