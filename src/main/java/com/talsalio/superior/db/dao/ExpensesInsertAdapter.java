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
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Expenses expenses) {
        // Bind order follows createQuery: f() id, e() date, d() amount, h() narration, i()
        // type_id, g() local_date.
        if (expenses.f() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, expenses.f());
        }
        if (expenses.e() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, expenses.e());
        }
        supportSQLiteStatement.bindDouble(3, expenses.d());
        if (expenses.h() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, expenses.h());
        }
        if (expenses.i() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, expenses.i());
        }
        if (expenses.g() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, expenses.g());
        }
    }

    @Override
    public String createQuery() {
        // Unlike Printer and StocksTaking, id is bound as given with no nullif, so a null id is
        // stored as NULL. OR REPLACE overwrites an expense with the same id.
        return "INSERT OR REPLACE INTO `Expenses` (`id`,`date`,`amount`,`narration`,`type_id`,`local_date`) VALUES (?,?,?,?,?,?)";
    }
}
