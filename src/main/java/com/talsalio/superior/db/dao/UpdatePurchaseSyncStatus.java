/*
 * Reusable Room statement that sets sync_status on Purchase rows whose id matches by LIKE.
 * Parameter 1 is the status and parameter 2 is the id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdatePurchaseSyncStatus extends SharedSQLiteStatement {
  final PurchaseDaoImpl dao;

  UpdatePurchaseSyncStatus(PurchaseDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE Purchase SET sync_status=? WHERE id LIKE?";
    return query;
  }
}
