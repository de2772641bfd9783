/*
 * A click listener that only calls showEditDialog on the given ExpenseEditFragment, so a view can
 * open the edit dialog.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

final class ShowEditDialogClickListener implements View.OnClickListener {
    final ExpenseEditFragment fragment;

    ShowEditDialogClickListener(ExpenseEditFragment expenseEditFragment) {
        this.fragment = expenseEditFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showEditDialog();
    }
}
