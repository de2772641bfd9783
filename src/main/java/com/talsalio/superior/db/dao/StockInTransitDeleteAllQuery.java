package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

/**
 * There is no WHERE clause, so executing this empties the whole StockInTransit table.
 */
class StockInTransitDeleteAllQuery extends D {
    final StockInTransitDaoImpl dao;

    StockInTransitDeleteAllQuery(StockInTransitDaoImpl stockInTransitDaoImpl, t database) {
        super(database);
        this.dao = stockInTransitDaoImpl;
    }

    @Override
    public String c() {
        return "DELETE FROM StockInTransit ";
    }
}
