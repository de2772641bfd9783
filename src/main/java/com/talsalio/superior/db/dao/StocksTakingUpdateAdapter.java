package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.StocksTaking;

class StocksTakingUpdateAdapter extends EntityDeletionOrUpdateAdapter<StocksTaking> {
    final StocksTakingDaoImpl dao;

    StocksTakingUpdateAdapter(StocksTakingDaoImpl stocksTakingDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = stocksTakingDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, StocksTaking stocksTaking) {
        // Positions 1 to 8 match the SET list in createQuery, in the same order as the insert
        // adapter's bind. Keep both in step.
        supportSQLiteStatement.bindLong(1, stocksTaking.b());
        if (stocksTaking.f() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, stocksTaking.f());
        }
        if (stocksTaking.e() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, stocksTaking.e());
        }
        if (stocksTaking.h() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, stocksTaking.h());
        }
        supportSQLiteStatement.bindDouble(5, stocksTaking.d());
        supportSQLiteStatement.bindLong(6, stocksTaking.a());
        supportSQLiteStatement.bindLong(7, stocksTaking.g());
        if (stocksTaking.c() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, stocksTaking.c());
        }
        // Binds the id again for the WHERE clause.
        supportSQLiteStatement.bindLong(9, stocksTaking.b());
    }

    @Override
    public String createQuery() {
        // With no nullif, an id of 0 updates only a row whose id really is 0. OR ABORT backs out
        // this statement's changes on a constraint violation instead of replacing rows.
        return "UPDATE OR ABORT `StocksTaking` SET `id` = ?,`product_name` = ?,`product_id` = ?,`variantId` = ?,`new_quantity` = ?,`done` = ?,`sync` = ?,`location` = ? WHERE `id` = ?";
    }
}
