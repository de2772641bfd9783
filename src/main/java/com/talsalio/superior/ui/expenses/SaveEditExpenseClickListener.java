package com.talsalio.superior.ui.expenses;

import android.view.View;

/**
 * Same rules as adding: amount is required, and empty notes are saved as null.
 */
final class SaveEditExpenseClickListener implements View.OnClickListener {
    final ExpenseEditFragment fragment;

    SaveEditExpenseClickListener(ExpenseEditFragment expenseEditFragment) {
        this.fragment = expenseEditFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        boolean z2 = true;
        if (ExpenseEditFragment.getAmountInput(this.fragment).getText().toString().length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            if (ExpenseEditFragment.getNotesInput(this.fragment).getText().toString().length() != 0) {
                z2 = false;
            }
            if (!z2) {
                final ExpenseEditFragment expenseEditFragment = this.fragment;
                expenseEditFragment.saveExpense(ExpenseEditFragment.getAmountInput(expenseEditFragment).getText().toString(), ExpenseEditFragment.getNotesInput(fragment).getText().toString());
                return;
            }
            final ExpenseEditFragment expenseEditFragment2 = this.fragment;
            expenseEditFragment2.saveExpense(ExpenseEditFragment.getAmountInput(expenseEditFragment2).getText().toString(), null);
            return;
        }
        // Empty amount: set the field error and save nothing.
        ExpenseEditFragment.getAmountInput(this.fragment).setError("Provide expense amount");
    }
}
