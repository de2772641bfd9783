/*
 * Reusable Room statement deleting PurchasePayment rows whose id matches its single placeholder by
 * LIKE; % and _ in the value act as wildcards.
 */
package com.talsalio.superior.db.dao;

class PurchasePaymentDeleteQuery extends androidx.room.SharedSQLiteStatement {
  PurchasePaymentDeleteQuery(PurchasePaymentDao dao, androidx.room.RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM PurchasePayment WHERE id LIKE?";
  }

  final PurchasePaymentDao dao;
}
