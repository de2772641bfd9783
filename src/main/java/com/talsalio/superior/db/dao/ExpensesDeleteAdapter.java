/*
 * Deletes an Expenses row by id for Room's delete adapter, binding only the id into the single
 * placeholder.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Expenses;

class ExpensesDeleteAdapter extends EntityDeletionOrUpdateAdapter<Expenses> {
    final ExpenseDaoImpl dao;

    ExpensesDeleteAdapter(ExpenseDaoImpl expenseDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = expenseDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Expenses expenses) {
        // A null id binds NULL, and since id = NULL is never true in SQL, the delete then removes
        // no row.
        if (expenses.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, expenses.getId());
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Expenses` WHERE `id` = ?";
    }
}
