/*
 * Supplies reusable SQL that sets from_id and from_name. The placeholders are from_id first,
 * from_name second, and the LIKE-matched id third.
 */
package com.talsalio.superior.db.dao;

class StockItemTransferUpdateQuery extends androidx.room.SharedSQLiteStatement {
  StockItemTransferUpdateQuery(StockItemTransferDaoImpl dao, androidx.room.RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final StockItemTransferDaoImpl dao;

  @Override
  public String createQuery() {
    return "UPDATE StockItemTransfer SET from_id=? , from_name=? WHERE id LIKE?";
  }
}
