package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.StocksTaking;

class StocksTakingDeleteAdapter extends EntityDeletionOrUpdateAdapter<StocksTaking> {
    final StocksTakingDaoImpl dao;

    StocksTakingDeleteAdapter(StocksTakingDaoImpl stocksTakingDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = stocksTakingDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, StocksTaking stocksTaking) {
        // Only the value bound as id by the insert adapter (getId()) is used. Other fields of the
        // entity are ignored when deleting.
        statement.bindLong(1, stocksTaking.getId());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `StocksTaking` WHERE `id` = ?";
    }
}
