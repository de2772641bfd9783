/*
 * Binds a NotificationMessages object to Room's insert statement, replacing any existing row with
 * the same key. Text fields bind NULL when absent, and the read flag is stored as an integer.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.NotificationMessages;

class NotificationMessagesInsertion extends EntityInsertionAdapter<NotificationMessages> {
  final NotificationDaoImpl dao;

  NotificationMessagesInsertion(NotificationDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) passes NULL in place of an id of 0, which lets SQLite choose the key when id is
    // an integer primary key. A nonzero id such as 7 is written as given.
    final String query = "INSERT OR REPLACE INTO `NotificationMessages` (`id`,`title`,`body`,`type`,`time`,`read_status`) VALUES (nullif(?, 0),?,?,?,?,?)";
    return query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, NotificationMessages value) {
    statement.bindLong(1, value.getId());
    if (value.getTitle() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getTitle());
    }
    if (value.getBody() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getBody());
    }
    if (value.getType() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getType());
    }
    if (value.getTime() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getTime());
    }
    final int _tmp;
    // true is stored as 1 and false as 0, which the list query decodes back with != 0.
    _tmp = value.getReadStatus() ? 1 : 0;
    statement.bindLong(6, _tmp);
  }
}
