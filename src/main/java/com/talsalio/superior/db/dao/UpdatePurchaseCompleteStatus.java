/*
 * Reusable Room statement that sets complete_status on Purchase rows whose id matches by LIKE.
 * Bind the new status first and the id second.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdatePurchaseCompleteStatus extends SharedSQLiteStatement {
  final PurchaseDaoImpl dao;

  UpdatePurchaseCompleteStatus(PurchaseDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE Purchase SET complete_status=? WHERE id LIKE?";
    return query;
  }
}
