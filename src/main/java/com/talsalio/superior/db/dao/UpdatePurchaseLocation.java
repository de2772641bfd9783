/*
 * Reusable Room statement that writes location_id for Purchase rows whose id matches by LIKE.
 * Parameter 1 is the location and parameter 2 is the id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdatePurchaseLocation extends SharedSQLiteStatement {
  final PurchaseDaoImpl dao;

  UpdatePurchaseLocation(PurchaseDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE Purchase SET location_id=? WHERE id LIKE?";
    return query;
  }
}
