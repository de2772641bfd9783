/*
 * Writes a FullFillOrder as one row through Room, binding id, order, receipt and date to the four
 * placeholders in that order.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.FullFillOrder;

class FullFillOrderInsertAdapter extends EntityInsertionAdapter<FullFillOrder> {
    FullFillOrderInsertAdapter(final FullFillOrderDaoImpl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    final FullFillOrderDaoImpl dao;

    // An id of 0 is turned into NULL so the row gets a generated id.
    @Override
    public String createQuery() {
        // OR REPLACE overwrites a row whose id already exists instead of failing.
        return "INSERT OR REPLACE INTO `FullFillOrder` (`id`,`order`,`receipt`,`date`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final FullFillOrder value) {
        stmt.bindLong(1, value.getId());
        // Each nullable text field binds SQL NULL when absent, and each index must match its
        // column's position in the query.
        if (value.getOrder() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getOrder());
        }
        if (value.getReceipt() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getReceipt());
        }
        if (value.getDate() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getDate());
        }
    }
}
