/*
 * Writes StocksTaking rows for Room's insertion adapter, binding eight fields. INSERT OR REPLACE
 * replaces a stored row that clashes on a key, and nullif sends an id of 0 as NULL.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.StocksTaking;

class StocksTakingInsertAdapter extends EntityInsertionAdapter<StocksTaking> {
    final StocksTakingDaoImpl dao;

    StocksTakingInsertAdapter(StocksTakingDaoImpl stocksTakingDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = stocksTakingDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, StocksTaking stocksTaking) {
        // Positions follow createQuery's column list, with position 1 the id. The order of
        // getProductName(), getProductId(), getVariantId(), getNewQuantity(), getDone(), getSync(),
        // getLocation() must stay aligned with columns 2 to 8.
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
        // new_quantity is bound as a double and done and sync as longs; as primitives they are
        // never NULL.
        statement.bindDouble(5, stocksTaking.getNewQuantity());
        statement.bindLong(6, stocksTaking.getDone());
        statement.bindLong(7, stocksTaking.getSync());
        if (stocksTaking.getLocation() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, stocksTaking.getLocation());
        }
    }

    @Override
    public String createQuery() {
        // Because of nullif(?, 0), an id of 0 reaches the table as NULL, while an id such as 12 is
        // written as 12 and, if that id exists, replaces the row.
        return "INSERT OR REPLACE INTO `StocksTaking` (`id`,`product_name`,`product_id`,`variantId`,`new_quantity`,`done`,`sync`,`location`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
