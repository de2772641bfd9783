package com.talsalio.superior.db.dao;

/**
 * Sets status on StockItemTransfer rows. Parameter 1 is the new status and parameter 2 is the id.
 */
class StockItemTransferStatusUpdateQuery extends androidx.room.D {
  StockItemTransferStatusUpdateQuery(StockItemTransferDaoImpl dao,
                                     androidx.room.t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    return "UPDATE StockItemTransfer SET status=? WHERE id LIKE?";
  }

  final StockItemTransferDaoImpl dao;
}
