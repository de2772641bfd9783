/*
 * Builds and binds the UPDATE that rewrites all four columns of one FullFillOrder row, found by
 * its id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.FullFillOrder;

class FullFillOrderUpdateAdapter extends EntityDeletionOrUpdateAdapter<FullFillOrder> {
  final FullFillOrderDaoImpl fullFillOrderDao;

  FullFillOrderUpdateAdapter(FullFillOrderDaoImpl fullFillOrderDao, RoomDatabase __db) {
    super(__db);
    this.fullFillOrderDao = fullFillOrderDao;
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint conflict stops only this statement. order is backtick-quoted
    // because it is an SQL keyword.
    return "UPDATE OR ABORT `FullFillOrder` SET `id` = ?,`order` = ?,`receipt` = ?,`date` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FullFillOrder value) {
    // The id fills two placeholders: 1 in SET and 5 in WHERE. The row therefore keeps its id, and
    // if no row has that id nothing changes.
    stmt.bindLong(1, value.getId());
    if (value.getOrder() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getOrder());
    }
    if (value.getReceipt() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getReceipt());
    }
    if (value.getDate() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDate());
    }
    stmt.bindLong(5, value.getId());
  }
}
