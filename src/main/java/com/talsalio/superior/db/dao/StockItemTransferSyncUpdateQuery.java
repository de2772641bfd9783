/*
 * Reusable Room statement setting StockItemTransfer.sync from placeholder 1 on rows whose id
 * matches placeholder 2 by LIKE, where % and _ act as wildcards.
 */
package com.talsalio.superior.db.dao;

class StockItemTransferSyncUpdateQuery extends androidx.room.SharedSQLiteStatement {
  StockItemTransferSyncUpdateQuery(StockItemTransferDaoImpl dao,
                                   androidx.room.RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE StockItemTransfer SET sync=? WHERE id LIKE?";
  }

  final StockItemTransferDaoImpl dao;
}
