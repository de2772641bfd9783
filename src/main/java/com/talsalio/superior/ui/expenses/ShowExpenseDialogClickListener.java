/*
 * A click listener that only calls showExpenseDialog on the given AddExpenseFragment, so a view
 * can open the expense dialog.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

final class ShowExpenseDialogClickListener implements View.OnClickListener {
    final AddExpenseFragment fragment;

    ShowExpenseDialogClickListener(AddExpenseFragment addExpenseFragment) {
        this.fragment = addExpenseFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showExpenseDialog();
    }
}
