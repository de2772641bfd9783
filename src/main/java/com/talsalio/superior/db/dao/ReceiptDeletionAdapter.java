/*
 * Lets Room delete a Receipts entity by its id alone: the SQL matches on id and the binding fills
 * that one placeholder.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Receipts;

class ReceiptDeletionAdapter extends EntityDeletionOrUpdateAdapter<Receipts> {
  final ReceiptDaoImpl daoImpl;

  ReceiptDeletionAdapter(ReceiptDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Receipts` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Receipts entity) {
    // Other fields are ignored, and a null id binds NULL, which id = NULL never matches.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
  }
}
