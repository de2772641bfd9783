package com.talsalio.superior.ui.expenses;

import android.view.View;

/**
 * Amount is required. Notes are optional, and empty notes are saved as null rather than "".
 */
final class SaveExpenseClickListener implements View.OnClickListener {
    final AddExpenseFragment fragment;

    SaveExpenseClickListener(AddExpenseFragment addExpenseFragment) {
        this.fragment = addExpenseFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean z = true;
        // An empty amount sets the field error and saves nothing.
        if (AddExpenseFragment.getExpenseAmount(this.fragment).getText().toString().length() != 0) {
            z = false;
        }
        if (!z) {
            z = AddExpenseFragment.getExpenseNotes(this.fragment).getText().toString().length() == 0;
            if (!z) {
                AddExpenseFragment addExpenseFragment = this.fragment;
                // Only emptiness is checked here. SingleExpenseSaveRunnable parses the amount as a
                // float, so text such as "abc" fails there.
                addExpenseFragment.saveExpense(AddExpenseFragment.getExpenseAmount(addExpenseFragment).getText().toString(), AddExpenseFragment.getExpenseNotes(this.fragment).getText().toString());
                return;
            }
            AddExpenseFragment addExpenseFragment2 = this.fragment;
            addExpenseFragment2.saveExpense(AddExpenseFragment.getExpenseAmount(addExpenseFragment2).getText().toString(), null);
            return;
        }
        AddExpenseFragment.getExpenseAmount(this.fragment).setError("Provide expense amount");
    }
}
