/*
 * Room adapter that deletes one ReceiptParticular row per entity, matched on its string id, which
 * bind supplies as the only parameter.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ReceiptParticular;

class ReceiptParticularDeleteAdapter extends EntityDeletionOrUpdateAdapter<ReceiptParticular> {
    final ReceiptParticularDaoImpl receiptDao;

    ReceiptParticularDeleteAdapter(final ReceiptParticularDaoImpl receiptDao, final RoomDatabase database) {
        super(database);
        this.receiptDao = receiptDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ReceiptParticular` WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final ReceiptParticular entity) {
        // An entity with a null id binds NULL; `id` = NULL is never true, so no row is deleted for
        // it.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
    }
}
