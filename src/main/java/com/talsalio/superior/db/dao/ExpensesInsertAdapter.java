/*
 * Writes Expenses rows for Room's insertion adapter, binding six fields in createQuery's column
 * order. Because of INSERT OR REPLACE, an expense whose id already exists replaces the stored row
 * instead of failing.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Expenses;

class ExpensesInsertAdapter extends EntityInsertionAdapter<Expenses> {
    final ExpenseDaoImpl dao;

    ExpensesInsertAdapter(ExpenseDaoImpl expenseDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = expenseDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Expenses expenses) {
        // Bind order follows createQuery: getId() id, getDate() date, getAmount() amount,
        // getNarration() narration, getTypeId() type_id, getLocalDate() local_date.
        if (expenses.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, expenses.getId());
        }
        if (expenses.getDate() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, expenses.getDate());
        }
        // amount is a primitive bound as a double, so it is never NULL, unlike the string fields,
        // which become NULL when null.
        statement.bindDouble(3, expenses.getAmount());
        if (expenses.getNarration() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, expenses.getNarration());
        }
        if (expenses.getTypeId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, expenses.getTypeId());
        }
        if (expenses.getLocalDate() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, expenses.getLocalDate());
        }
    }

    @Override
    public String createQuery() {
        // The six placeholders must match the six binds above, one per listed column.
        return "INSERT OR REPLACE INTO `Expenses` (`id`,`date`,`amount`,`narration`,`type_id`,`local_date`) VALUES (?,?,?,?,?,?)";
    }
}
