/*
 * Room adapter that deletes one ExpenseTypes row per entity, matched on its string id; Room calls
 * bind for each entity to fill the single placeholder.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ExpenseTypes;

class ExpenseTypeDeleteAdapter extends EntityDeletionOrUpdateAdapter<ExpenseTypes> {
    final ExpenseTypesDaoImpl expenseTypeDao;

    ExpenseTypeDeleteAdapter(final ExpenseTypesDaoImpl expenseTypeDao, final RoomDatabase database) {
        super(database);
        this.expenseTypeDao = expenseTypeDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ExpenseTypes` WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final ExpenseTypes entity) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such an entity deletes
        // nothing.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
    }
}
