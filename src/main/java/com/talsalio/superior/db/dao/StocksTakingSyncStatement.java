/*
 * Shared UPDATE statement that sets a StocksTaking row's sync value by id; placeholder 1 takes the
 * sync value and 2 the id, and a null id updates no row.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class StocksTakingSyncStatement extends SharedSQLiteStatement {
    final StocksTakingDaoImpl stocksTakingDao;

    StocksTakingSyncStatement(StocksTakingDaoImpl stocksTakingDaoImpl, RoomDatabase database) {
        super(database);
        this.stocksTakingDao = stocksTakingDaoImpl;
    }

    @Override
    public String createQuery() {
        return "UPDATE StocksTaking SET sync =? WHERE id=? ";
    }
}
