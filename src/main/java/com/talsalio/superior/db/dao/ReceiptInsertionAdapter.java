/*
 * Gives Room the insert SQL and bindings for a Receipts entity, writing or replacing one Receipts
 * row per insert.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Receipts;

class ReceiptInsertionAdapter extends EntityInsertionAdapter<Receipts> {
  final ReceiptDaoImpl daoImpl;

  ReceiptInsertionAdapter(ReceiptDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // A row that conflicts on a key is replaced by this one, not merged, so fields left null in
    // the entity become NULL.
    return "INSERT OR REPLACE INTO `Receipts` (`id`,`date`,`order_number`,`local_date`,`customer`,`synch_status`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Receipts entity) {
    // Indexes 1 to 5 are text, with null fields written as NULL.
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
    // The boolean sync flag is stored as an integer: true binds 1 and false binds 0 at index 6.
    _tmp = entity.isSynchStatus() ? 1 : 0;
    statement.bindLong(6, _tmp);
  }
}
