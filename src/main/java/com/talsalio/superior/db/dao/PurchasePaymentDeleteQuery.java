package com.talsalio.superior.db.dao;

/**
 * Deletes PurchasePayment rows whose id matches the single bound parameter.
 */
class PurchasePaymentDeleteQuery extends androidx.room.D {
  PurchasePaymentDeleteQuery(PurchasePaymentDao dao, androidx.room.t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    return "DELETE FROM PurchasePayment WHERE id LIKE?";
  }

  final PurchasePaymentDao dao;
}
