/*
 * Reusable UPDATE that sets to_id (parameter 1) and to_name (parameter 2) where id matches
 * parameter 3 by LIKE, so a wildcard there can update several rows.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StockItemTransferUpdateStatement extends SharedSQLiteStatement {
    StockItemTransferUpdateStatement(StockItemTransferDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE StockItemTransfer SET to_id=? , to_name=? WHERE id LIKE?";
    }
}
