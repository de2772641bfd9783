/*
 * Updates a StocksTaking row in place for Room's update adapter: placeholders 1 to 8 set every
 * column and placeholder 9 selects the row by id. UPDATE OR ABORT stops the statement if it breaks
 * a constraint.
 */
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
    public void bind(SupportSQLiteStatement statement, StocksTaking stocksTaking) {
        // Binds 1 to 8 must follow the SET column order in createQuery. The id is set to the same
        // value it is matched on, so it does not change.
        statement.bindLong(1, stocksTaking.getId());
        if (stocksTaking.getProductName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, stocksTaking.getProductName());
        }
        if (stocksTaking.getProductId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, stocksTaking.getProductId());
        }
        if (stocksTaking.getVariantId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, stocksTaking.getVariantId());
        }
        statement.bindDouble(5, stocksTaking.getNewQuantity());
        statement.bindLong(6, stocksTaking.getDone());
        statement.bindLong(7, stocksTaking.getSync());
        if (stocksTaking.getLocation() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, stocksTaking.getLocation());
        }
        // Binds the id again for the WHERE clause.
        statement.bindLong(9, stocksTaking.getId());
    }

    @Override
    public String createQuery() {
        // Nine placeholders in total; an id with no stored row updates nothing.
        return "UPDATE OR ABORT `StocksTaking` SET `id` = ?,`product_name` = ?,`product_id` = ?,`variantId` = ?,`new_quantity` = ?,`done` = ?,`sync` = ?,`location` = ? WHERE `id` = ?";
    }
}
