/*
 * Holds a reusable Room statement that empties the NotificationMessages table, so the owning DAO
 * can reuse one compiled copy.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class NotificationMessagesDeleteAll extends SharedSQLiteStatement {
  final NotificationDaoImpl dao;

  NotificationMessagesDeleteAll(NotificationDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM NotificationMessages";
    return query;
  }
}
