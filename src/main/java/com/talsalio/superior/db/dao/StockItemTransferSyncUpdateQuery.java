package com.talsalio.superior.db.dao;

/**
 * Sets sync on StockItemTransfer rows. Parameter 1 is the value and parameter 2 is the id.
 */
class StockItemTransferSyncUpdateQuery extends androidx.room.D {
  StockItemTransferSyncUpdateQuery(StockItemTransferDaoImpl dao,
                                   androidx.room.t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    return "UPDATE StockItemTransfer SET sync=? WHERE id LIKE?";
  }

  final StockItemTransferDaoImpl dao;
}
