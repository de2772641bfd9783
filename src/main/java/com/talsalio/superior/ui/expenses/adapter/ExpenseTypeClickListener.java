/*
 * On a row click, looks up the expense type at the position captured when this listener was
 * created and passes it to the activity's selectExpenseType method.
 */
package com.talsalio.superior.ui.expenses.adapter;

import android.view.View;

import com.talsalio.superior.ui.expenses.ExpenseTypeListActivity;

final class ExpenseTypeClickListener implements View.OnClickListener {
    final ExpenseTypesAdapter adapter;
    final int position;
    ExpenseTypeClickListener(ExpenseTypesAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public final void onClick(View v) {
        ExpenseTypeListActivity activity = this.adapter.getActivity();
        // Throws NullPointerException if the adapter holds no list.
        if(adapter.getMValues()==null){throw null;}
        activity.selectExpenseType(adapter.getMValues().get(position));
    }
}
