/*
 * Room insertion adapter that writes an ExpenseTypes entity's id and title to placeholders 1 and
 * 2. With OR REPLACE, inserting an id that already exists replaces that row instead of failing on
 * the conflict.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ExpenseTypes;

class ExpenseTypeInsertionAdapter extends EntityInsertionAdapter<ExpenseTypes> {
    final ExpenseTypesDaoImpl expenseTypeDao;

    ExpenseTypeInsertionAdapter(final ExpenseTypesDaoImpl expenseTypeDao, final RoomDatabase database) {
        super(database);
        this.expenseTypeDao = expenseTypeDao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ExpenseTypes` (`id`,`title`) VALUES (?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final ExpenseTypes entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        // Title is bound separately from id, so a null title is stored as NULL even when the id is
        // present.
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }
    }
}
