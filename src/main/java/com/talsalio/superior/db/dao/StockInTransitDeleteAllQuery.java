/*
 * Supplies the SQL that empties StockInTransit as a SharedSQLiteStatement, which Room compiles
 * once and lends through acquire() and release() so repeated clears reuse it.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class StockInTransitDeleteAllQuery extends SharedSQLiteStatement {
    final StockInTransitDaoImpl dao;

    StockInTransitDeleteAllQuery(StockInTransitDaoImpl stockInTransitDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = stockInTransitDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM StockInTransit ";
    }
}
