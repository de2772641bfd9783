package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.ExpenseTypes;

class ExpenseTypeUpdateAdapter extends b_2<ExpenseTypes> {
    final ExpenseTypesDaoImpl expenseTypeDao;

    ExpenseTypeUpdateAdapter(final ExpenseTypesDaoImpl expenseTypeDao, final t database) {
        super(database);
        this.expenseTypeDao = expenseTypeDao;
    }

    @Override
    public String c() {
        // id is bound twice: position 1 rewrites it with the same value, position 3 selects the
        // row, so the key never changes.
        return "UPDATE OR ABORT `ExpenseTypes` SET `id` = ?,`title` = ? WHERE `id` = ?";
    }

    @Override
    public void a(final f_2 statement, final ExpenseTypes entity) {
        if (entity.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, entity.getId());
        }
        if (entity.getTitle() == null) {
            statement.a(2);
        } else {
            statement.a(2, entity.getTitle());
        }
        // A null id binds NULL here, which matches no row. OR ABORT stops the statement on a
        // constraint conflict.
        if (entity.getId() == null) {
            statement.a(3);
        } else {
            statement.a(3, entity.getId());
        }
    }
}
