/*
 * Gives Room the full-row update SQL for a Receipts entity, rewriting all six columns of the row
 * whose id equals the entity's id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Receipts;

class ReceiptUpdateAdapter extends EntityDeletionOrUpdateAdapter<Receipts> {
  final ReceiptDaoImpl daoImpl;

  ReceiptUpdateAdapter(ReceiptDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // OR ABORT undoes this statement's change on a constraint failure, and no matching id means
    // zero rows change.
    return "UPDATE OR ABORT `Receipts` SET `id` = ?,`date` = ?,`order_number` = ?,`local_date` = ?,`customer` = ?,`synch_status` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Receipts entity) {
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getDate() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getDate());
    }
    if (entity.getOrderNumber() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getOrderNumber());
    }
    if (entity.getLocalDate() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getLocalDate());
    }
    if (entity.getCustomer() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getCustomer());
    }
    final int _tmp;
    _tmp = entity.isSynchStatus() ? 1 : 0;
    // synch_status is written as 1 for true and 0 for false.
    statement.bindLong(6, _tmp);
    // Index 7 is the WHERE id and repeats the id bound at index 1, so the row keeps its own id.
    if (entity.getId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getId());
    }
  }
}
