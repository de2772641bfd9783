/*
 * On click, validates the edit form of ExpenseEditFragment and passes the amount text and the
 * notes text to its saveExpense.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

/**
 * Same rules as adding: amount is required, and empty notes are saved as "None".
 */
final class SaveEditExpenseClickListener implements View.OnClickListener {
    final ExpenseEditFragment fragment;

    SaveEditExpenseClickListener(ExpenseEditFragment expenseEditFragment) {
        this.fragment = expenseEditFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean amountEmpty;
        boolean notesEmpty = true;
        // Only length is tested, so a note made of one space counts as filled and is saved as that
        // space rather than as None.
        if (this.fragment.getExpenseAmount().getText().toString().length() == 0) {
            amountEmpty = true;
        } else {
            amountEmpty = false;
        }
        if (!amountEmpty) {
            if (this.fragment.getExpenseNotes().getText().toString().length() != 0) {
                notesEmpty = false;
            }
            if (!notesEmpty) {
                this.fragment.saveExpense(this.fragment.getExpenseAmount().getText().toString(), fragment.getExpenseNotes().getText().toString());
                return;
            }
            this.fragment.saveExpense(this.fragment.getExpenseAmount().getText().toString(), "None");
            return;
        }
        // When the amount is empty, nothing is saved and the error appears on the amount field.
        this.fragment.getExpenseAmount().setError("Provide expense amount");
    }
}
