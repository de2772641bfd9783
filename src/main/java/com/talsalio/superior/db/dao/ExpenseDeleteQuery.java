/*
 * Holds the one-parameter DELETE-by-id SQL that ExpenseDaoImpl compiles once and reuses for
 * deleteExpenseById; the id fills its single placeholder.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ExpenseDeleteQuery extends SharedSQLiteStatement {
  ExpenseDeleteQuery(ExpenseDaoImpl expenseDao, RoomDatabase database) {
    super(database);
    this.expenseDao = expenseDao;
  }

  final ExpenseDaoImpl expenseDao;

  @Override
  public String createQuery() {
    return "DELETE FROM Expenses WHERE id=? ";
  }
}
