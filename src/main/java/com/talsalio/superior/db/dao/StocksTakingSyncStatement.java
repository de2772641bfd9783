package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

class StocksTakingSyncStatement extends D {
    final StocksTakingDaoImpl stocksTakingDao;

    StocksTakingSyncStatement(StocksTakingDaoImpl stocksTakingDaoImpl, t database) {
        super(database);
        this.stocksTakingDao = stocksTakingDaoImpl;
    }

    @Override
    public String c() {
        // Sets sync for one row; position 1 is the sync value, position 2 the id.
        return "UPDATE StocksTaking SET sync =? WHERE id=? ";
    }
}
