package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.ExpenseTypes;

class ExpenseTypeDeleteAdapter extends b_2<ExpenseTypes> {
    final ExpenseTypesDaoImpl expenseTypeDao;

    ExpenseTypeDeleteAdapter(final ExpenseTypesDaoImpl expenseTypeDao, final t database) {
        super(database);
        this.expenseTypeDao = expenseTypeDao;
    }

    @Override
    public String c() {
        // Only the id is bound; the title is ignored.
        return "DELETE FROM `ExpenseTypes` WHERE `id` = ?";
    }

    @Override
    public void a(final f_2 statement, final ExpenseTypes entity) {
        // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
        if (entity.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, entity.getId());
        }
    }
}
