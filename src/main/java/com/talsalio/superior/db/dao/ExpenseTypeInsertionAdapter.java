package com.talsalio.superior.db.dao;

import androidx.room.c_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.ExpenseTypes;

class ExpenseTypeInsertionAdapter extends c_2<ExpenseTypes> {
    final ExpenseTypesDaoImpl expenseTypeDao;

    ExpenseTypeInsertionAdapter(final ExpenseTypesDaoImpl expenseTypeDao, final t database) {
        super(database);
        this.expenseTypeDao = expenseTypeDao;
    }

    @Override
    public String c() {
        // OR REPLACE: inserting an id that already exists replaces that row, so repeated inserts
        // leave one row per id.
        return "INSERT OR REPLACE INTO `ExpenseTypes` (`id`,`title`) VALUES (?,?)";
    }

    @Override
    public void a(final f_2 statement, final ExpenseTypes entity) {
        if (entity.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, entity.getId());
        }
        // A null title is stored as NULL, not as an empty string.
        if (entity.getTitle() == null) {
            statement.a(2);
        } else {
            statement.a(2, entity.getTitle());
        }
    }
}
