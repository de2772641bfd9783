/*
 * Opens the activity's add-expense-type fragment when clicked, whichever view was tapped.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final ExpenseTypeListActivity activity;
    RetryClickListener(ExpenseTypeListActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onClick(View v) {
        activity.showAddExpenseTypeFragment();
    }
}
