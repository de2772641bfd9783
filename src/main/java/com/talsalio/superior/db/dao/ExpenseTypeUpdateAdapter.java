/*
 * Room update adapter that rewrites an ExpenseTypes row's id and title, finding the row by the
 * entity's current id; OR ABORT makes a constraint violation abort the statement and throw.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ExpenseTypes;

class ExpenseTypeUpdateAdapter extends EntityDeletionOrUpdateAdapter<ExpenseTypes> {
    final ExpenseTypesDaoImpl expenseTypeDao;

    ExpenseTypeUpdateAdapter(final ExpenseTypesDaoImpl expenseTypeDao, final RoomDatabase database) {
        super(database);
        this.expenseTypeDao = expenseTypeDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `ExpenseTypes` SET `id` = ?,`title` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final ExpenseTypes entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }
        // Placeholder 3 is the WHERE key and also comes from getId, so id is set to the value it
        // already had: an entity with id X binds X at 1 and 3, and only the title changes.
        if (entity.getId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getId());
        }
    }
}
