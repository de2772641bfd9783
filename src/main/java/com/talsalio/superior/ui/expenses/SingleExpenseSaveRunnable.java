/*
 * An Rx Action that inserts one new expense into Local_Db for AddExpenseFragment. It takes a new
 * id from IdGenerator, parses the amount text as a float and uses the fragment's current expense
 * type id.
 */
package com.talsalio.superior.ui.expenses;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.ExpensesDao;
import com.talsalio.superior.models.Expenses;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

final class SingleExpenseSaveRunnable implements Action {
    final AddExpenseFragment fragment;
    final String date;
    final String amount;
    final String note;

    SingleExpenseSaveRunnable(AddExpenseFragment addExpenseFragment, String date, String amount, String note) {
        this.fragment = addExpenseFragment;
        this.date = date;
        this.amount = amount;
        this.note = note;
    }

    @Override
    public final void run() {
        Local_Db instance = Local_Db.getInstance(this.fragment.getContext());
        Intrinsics.checkNotNullExpressionValue(instance, "Local_Db.getInstance(context)");
        ExpensesDao expensesDao = instance.getExpensesDao();
        String expenseId = IdGenerator.getInstance().generateUniqueId(1);
        // Parsing runs before the insert, so an amount such as 1,5 throws NumberFormatException
        // and nothing is written.
        float parsedAmount = Float.parseFloat(this.amount);
        // The date fills both the second and the last constructor argument.
        expensesDao.insert(new Expenses(expenseId, this.date, parsedAmount, this.note, this.fragment.getExpenseTypeId(), this.date));
    }
}
