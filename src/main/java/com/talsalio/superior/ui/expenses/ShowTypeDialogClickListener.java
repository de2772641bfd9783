/*
 * A click listener that only calls showTypeDialog on the given AddExpenseTypeFragment, so a view
 * can open the type dialog.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

final class ShowTypeDialogClickListener implements View.OnClickListener {
    final AddExpenseTypeFragment fragment;

    ShowTypeDialogClickListener(AddExpenseTypeFragment addExpenseTypeFragment) {
        this.fragment = addExpenseTypeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showTypeDialog();
    }
}
