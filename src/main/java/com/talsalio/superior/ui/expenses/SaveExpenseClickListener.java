/*
 * On click, validates the add form of AddExpenseFragment and hands the amount text and the notes
 * text to its saveExpense.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

/**
 * Amount is required. Notes are optional, and empty notes are saved as "None" (the Kotlin default).
 */
final class SaveExpenseClickListener implements View.OnClickListener {
    final AddExpenseFragment fragment;

    SaveExpenseClickListener(AddExpenseFragment addExpenseFragment) {
        this.fragment = addExpenseFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean empty = true;
        // Length zero is the only test, so whitespace counts as input.
        if (this.fragment.getExpenseAmount().getText().toString().length() != 0) {
            empty = false;
        }
        if (!empty) {
            // From here on, empty refers to the notes, no longer to the amount.
            empty = this.fragment.getExpenseNotes().getText().toString().length() == 0;
            if (!empty) {
                this.fragment.saveExpense(this.fragment.getExpenseAmount().getText().toString(), this.fragment.getExpenseNotes().getText().toString());
                return;
            }
            this.fragment.saveExpense(this.fragment.getExpenseAmount().getText().toString(), "None");
            return;
        }
        // Reached only when the amount is empty; nothing is saved.
        this.fragment.getExpenseAmount().setError("Provide expense amount");
    }
}
