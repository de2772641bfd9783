/*
 * Reusable Room statement that sets StockItemTransfer.status from placeholder 1 on rows whose id
 * matches placeholder 2 by LIKE, with % and _ as wildcards.
 */
package com.talsalio.superior.db.dao;

class StockItemTransferStatusUpdateQuery extends androidx.room.SharedSQLiteStatement {
  StockItemTransferStatusUpdateQuery(StockItemTransferDaoImpl dao,
                                     androidx.room.RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE StockItemTransfer SET status=? WHERE id LIKE?";
  }

  final StockItemTransferDaoImpl dao;
}
