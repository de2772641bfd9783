package com.talsalio.superior.db.dao;

/**
 * Sets amount on PurchasePayment rows. Parameter 1 is the amount and parameter 2 is the id.
 */
class PurchasePaymentAmountUpdateQuery extends androidx.room.D {
  PurchasePaymentAmountUpdateQuery(PurchasePaymentDao dao,
                                   androidx.room.t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    return "UPDATE PurchasePayment SET amount=? WHERE id LIKE?";
  }

  final PurchasePaymentDao dao;
}
