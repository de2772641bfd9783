/*
 * An Rx Action that writes an edited expense. It builds one Expenses from the fragment's current
 * expense, keeping its id, date, type id and local date, sets the new amount and note, and passes
 * it to insertMany as a one-element array.
 */
package com.talsalio.superior.ui.expenses;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Expenses;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

final class ExpenseArraySaveRunnable implements Action {
    final ExpenseEditFragment fragment;
    final String amount;
    final String note;

    ExpenseArraySaveRunnable(ExpenseEditFragment expenseEditFragment, String amount, String note) {
        this.fragment = expenseEditFragment;
        this.amount = amount;
        this.note = note;
    }

    @Override
    public final void run() {
        Local_Db instance = Local_Db.getInstance(this.fragment.getContext());
        Intrinsics.checkNotNullExpressionValue(instance, "Local_Db.getInstance(context)");
        // parseFloat runs before the insert, so text that is not a number throws
        // NumberFormatException and nothing is written.
        instance.getExpensesDao().insertMany(new Expenses[]{new Expenses(this.fragment.getExpense().getId(), this.fragment.getExpense().getDate(), Float.parseFloat(this.amount), this.note, this.fragment.getExpense().getTypeId(), this.fragment.getExpense().getLocalDate())});
    }
}
