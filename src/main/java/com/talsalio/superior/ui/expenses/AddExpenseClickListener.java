/*
 * Opens the expense-type list when clicked: starts ExpenseTypeListActivity from the given
 * ExpenseActivity for a result, under that activity's own request code.
 */
package com.talsalio.superior.ui.expenses;

import android.content.Intent;
import android.view.View;

 final class AddExpenseClickListener implements View.OnClickListener {
    final ExpenseActivity request;
     AddExpenseClickListener(ExpenseActivity request){
        this.request = request;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.request, ExpenseTypeListActivity.class);
        this.request.startActivityForResult(intent, request.getRequestCode());
    }
}
