/*
 * Binds a StockItemTransfer to an insert of all eight columns that replaces any row with a
 * conflicting key. Absent text fields bind as NULL, and the two flags are stored as integers.
 */
package com.talsalio.superior.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.StockItemTransfer;

class StockItemTransferInsertionAdapter extends androidx.room.EntityInsertionAdapter<StockItemTransfer> {
  StockItemTransferInsertionAdapter(StockItemTransferDaoImpl dao, androidx.room.RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final StockItemTransferDaoImpl dao;

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `StockItemTransfer` (`id`,`from_id`,`to_id`,`from_name`,`to_name`,`date`,`status`,`sync`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, StockItemTransfer value) {
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
    if (value.getFromId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getFromId());
    }
    if (value.getToId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getToId());
    }
    if (value.getFromName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getFromName());
    }
    if (value.getToName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getToName());
    }
    // date is stored as text, in whatever form getDate returns.
    if (value.getDate() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getDate());
    }
    final int _tmp;
    // SQLite has no boolean type, so status and sync become 1 for true and 0 for false. A transfer
    // with status true and sync false is stored as 1 and 0.
    _tmp = value.getStatus() ? 1 : 0;
    statement.bindLong(7, _tmp);
    final int _tmp_1;
    _tmp_1 = value.getSync() ? 1 : 0;
    statement.bindLong(8, _tmp_1);
  }
}
