/*
 * Reusable Room statement setting PurchasePayment.amount from placeholder 1 on rows whose id
 * matches placeholder 2 by LIKE, so % and _ act as wildcards.
 */
package com.talsalio.superior.db.dao;

class PurchasePaymentAmountUpdateQuery extends androidx.room.SharedSQLiteStatement {
  PurchasePaymentAmountUpdateQuery(PurchasePaymentDao dao,
                                   androidx.room.RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE PurchasePayment SET amount=? WHERE id LIKE?";
  }

  final PurchasePaymentDao dao;
}
