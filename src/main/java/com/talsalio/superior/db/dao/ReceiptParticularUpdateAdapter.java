/*
 * Room update adapter that rewrites all nine ReceiptParticular columns of the row whose id matches
 * the entity's id. bind fills the ten placeholders in SQL order, binding NULL for any null string
 * field, and OR ABORT makes a constraint violation abort the statement and throw.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ReceiptParticular;

class ReceiptParticularUpdateAdapter extends EntityDeletionOrUpdateAdapter<ReceiptParticular> {
    final ReceiptParticularDaoImpl receiptDao;

    ReceiptParticularUpdateAdapter(final ReceiptParticularDaoImpl receiptDao, final RoomDatabase database) {
        super(database);
        this.receiptDao = receiptDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `ReceiptParticular` SET `id` = ?,`product` = ?,`location` = ?,`units` = ?,`price` = ?,`receipt` = ?,`var_id` = ?,`var_name` = ?,`synch_status` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final ReceiptParticular entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        if (entity.getProduct() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getProduct());
        }
        if (entity.getLocation() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getLocation());
        }
        // Units and price are bound as strings, so the row keeps whatever text the entity holds.
        if (entity.getUnits() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getUnits());
        }
        if (entity.getPrice() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getPrice());
        }
        if (entity.getReceipt() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getReceipt());
        }
        if (entity.getVarId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getVarId());
        }
        if (entity.getVarName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getVarName());
        }
        // synch_status is stored as an integer: true binds 1 and false binds 0, with no null
        // branch, unlike the string fields.
        final int _tmp;
        _tmp = entity.isSynchStatus() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // Placeholder 10 is the WHERE key and also comes from getId, so id is rewritten to its
        // current value; a null id matches no row.
        if (entity.getId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getId());
        }
    }
}
