/*
 * Holds a reusable Room statement that deletes NotificationMessages rows whose id matches, by
 * LIKE, the single parameter the caller binds.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class NotificationMessagesDeleteById extends SharedSQLiteStatement {
  final NotificationDaoImpl dao;

  NotificationMessagesDeleteById(NotificationDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM NotificationMessages WHERE id LIKE?";
    return query;
  }
}
