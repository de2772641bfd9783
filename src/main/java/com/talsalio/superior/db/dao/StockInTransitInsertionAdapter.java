/*
 * Writes StockInTransit rows; Room's EntityInsertionAdapter compiles createQuery() and calls
 * bind() for each item before executing it.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.talsalio.superior.models.StockInTransit;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a StockInTransit into the insert in createQuery(). Position n fills the nth listed column.
 */
class StockInTransitInsertionAdapter extends EntityInsertionAdapter<StockInTransit> {
    final StockInTransitDaoImpl dao;

    StockInTransitInsertionAdapter(StockInTransitDaoImpl stockInTransitDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = stockInTransitDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, StockInTransit value) {
        // id is always bound as an integer, never NULL, so every row keeps the model's own id
        // rather than one SQLite picks.
        stmt.bindLong(1, value.getId());
        // Text columns bind SQL NULL when their getter returns null.
        if (value.getDate() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getDate());
        }
        if (value.getReason() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getReason());
        }
        // quantity is bound as an integer with no null check.
        stmt.bindLong(4, value.getQuantity());
        if (value.getProduct() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getProduct());
        }
        if (value.getDestination() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getDestination());
        }
        if (value.getOrigin() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getOrigin());
        }
        if (value.getVariantId() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getVariantId());
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE: a row that conflicts on a key or unique column is replaced, so an entry
        // saved twice under the same key leaves one row.
        return "INSERT OR REPLACE INTO `StockInTransit` (`id`,`date`,`reason`,`quantity`,`product`,`destination`,`origin`,`variant_id`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
