/*
 * Binds an Expenses object into an UPDATE OR ABORT that rewrites all six columns of the row whose
 * id matches, for ExpenseDaoImpl.updateExpenses. The id fills both the first SET slot and the
 * WHERE slot at position 7, so the row keeps its id. OR ABORT makes a constraint violation fail
 * the statement.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Expenses;

class ExpenseUpdateAdapter extends EntityDeletionOrUpdateAdapter<Expenses> {
  ExpenseUpdateAdapter(ExpenseDaoImpl expenseDao, RoomDatabase database) {
    super(database);
    this.expenseDao = expenseDao;
  }

  final ExpenseDaoImpl expenseDao;

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `Expenses` SET `id` = ?,`date` = ?,`amount` = ?,`narration` = ?,`type_id` = ?,`local_date` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Expenses value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getDate() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getDate());
    }
    // Bound with no null check, widened from the float amount to a double.
    stmt.bindDouble(3, value.getAmount());
    if (value.getNarration() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getNarration());
    }
    if (value.getTypeId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getTypeId());
    }
    if (value.getLocalDate() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getLocalDate());
    }
    // A null id binds NULL in the WHERE clause, which matches no row, so nothing is updated.
    if (value.getId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getId());
    }
  }
}
