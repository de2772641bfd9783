/*
 * Supplies Room with a delete statement for FullFillOrder rows and binds each entity's id as the
 * only key, so no other field affects which row is removed.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.FullFillOrder;

class FullFillOrderDeleteAdapter extends EntityDeletionOrUpdateAdapter<FullFillOrder> {
    FullFillOrderDeleteAdapter(final FullFillOrderDaoImpl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    final FullFillOrderDaoImpl dao;

    @Override
    public String createQuery() {
        return "DELETE FROM `FullFillOrder` WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final FullFillOrder value) {
        // Only the id is read, and index 1 is the single placeholder in createQuery.
        stmt.bindLong(1, value.getId());
    }
}
