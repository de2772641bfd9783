/*
 * On click, checks that the expense type name field of AddExpenseTypeFragment is filled. An empty
 * field gets the error Provide Name; otherwise the text goes to saveExpenseType.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

final class ValidateNameClickListener implements View.OnClickListener {
    final AddExpenseTypeFragment fragment;

    ValidateNameClickListener(AddExpenseTypeFragment addExpenseTypeFragment) {
        this.fragment = addExpenseTypeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only length zero counts as empty, so a name made of spaces is accepted.
        boolean nameEmpty = this.fragment.getEdtExpenseTypeName().getText().toString().length() == 0;
        if (nameEmpty) {
            this.fragment.getEdtExpenseTypeName().setError("Provide Name");
            return;
        }
        this.fragment.saveExpenseType(this.fragment.getEdtExpenseTypeName().getText().toString());
    }
}
