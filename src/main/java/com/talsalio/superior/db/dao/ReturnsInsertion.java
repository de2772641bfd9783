/*
 * Maps a Returns object onto Room's insert statement, writing id, product, qty and date in that
 * order. Each null field binds SQL NULL.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Returns;

class ReturnsInsertion extends EntityInsertionAdapter<Returns> {
  final ReturnsDaoImpl dao;

  ReturnsInsertion(ReturnsDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE means that inserting a Returns whose id already exists overwrites that row
    // instead of failing, so repeating the same insert leaves one row.
    final String query = "INSERT OR REPLACE INTO `Returns` (`id`,`product`,`qty`,`date`) VALUES (?,?,?,?)";
    return query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Returns value) {
    // Parameter positions 1 to 4 follow the column list in the query, and qty is bound as text.
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
    if (value.getProduct() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getProduct());
    }
    if (value.getQty() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getQty());
    }
    if (value.getDate() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getDate());
    }
  }
}
