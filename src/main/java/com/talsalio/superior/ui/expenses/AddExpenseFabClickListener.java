/*
 * Starts ExpenseTypeListActivity for a result from the given ExpenseActivity when clicked, using
 * that activity's request code so its result handling can match the reply.
 */
package com.talsalio.superior.ui.expenses;

import android.content.Intent;
import android.view.View;

final class AddExpenseFabClickListener implements View.OnClickListener {
    final ExpenseActivity request;
    AddExpenseFabClickListener(ExpenseActivity request){
        this.request=request;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(request,ExpenseTypeListActivity.class);
        request.startActivityForResult(intent, request.getRequestCode());

    }
}
