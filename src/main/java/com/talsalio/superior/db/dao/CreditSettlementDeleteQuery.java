/*
 * Supplies reusable SQL that deletes the CreditSettlement row whose id equals the single bound
 * argument.
 */
package com.talsalio.superior.db.dao;

class CreditSettlementDeleteQuery extends androidx.room.SharedSQLiteStatement {
  CreditSettlementDeleteQuery(CreditSettlementDaoImpl dao, androidx.room.RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final CreditSettlementDaoImpl dao;

  @Override
  public String createQuery() {
    return "DELETE FROM CreditSettlement WHERE id=? ";
  }
}
