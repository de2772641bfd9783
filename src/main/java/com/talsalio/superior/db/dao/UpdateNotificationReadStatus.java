/*
 * Reusable Room statement that sets read_status on NotificationMessages rows whose id matches by
 * LIKE. Parameter 1 is the new status and parameter 2 is the id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateNotificationReadStatus extends SharedSQLiteStatement {
  final NotificationDaoImpl dao;

  UpdateNotificationReadStatus(NotificationDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE NotificationMessages SET read_status=? WHERE id LIKE?";
    return query;
  }
}
