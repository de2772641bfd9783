/*
 * Binds a ReceiptParticular into an INSERT OR REPLACE, so a row that clashes with an existing one
 * on a key or unique constraint replaces it. The nine parameters follow the column list in
 * createQuery: id, product, location, units, price, receipt, var_id, var_name and synch_status.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ReceiptParticular;

class ReceiptParticularInsertAdapter extends EntityInsertionAdapter<ReceiptParticular> {
    ReceiptParticularInsertAdapter(ReceiptParticularDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ReceiptParticular particular) {
        if (particular.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, particular.getId());
        }

        if (particular.getProduct() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, particular.getProduct());
        }

        if (particular.getLocation() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, particular.getLocation());
        }

        if (particular.getUnits() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, particular.getUnits());
        }

        // units and price are both bound with bindString, so they come from the model as Strings.
        // A null value becomes SQL NULL like the other text fields.
        if (particular.getPrice() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, particular.getPrice());
        }

        if (particular.getReceipt() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, particular.getReceipt());
        }

        if (particular.getVarId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, particular.getVarId());
        }

        if (particular.getVarName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, particular.getVarName());
        }

        // SQLite has no boolean type, so the sync flag is stored as 1 for true and 0 for false. It
        // is the only one of the nine values that is never bound as NULL.
        statement.bindLong(9, particular.isSynchStatus() ? 1 : 0);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ReceiptParticular` (`id`,`product`,`location`,`units`,`price`,`receipt`,`var_id`,`var_name`,`synch_status`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
