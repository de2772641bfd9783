/*
 * Handles a click on an expense row's detail view by passing the holder's toggle button and
 * expandable layout to the adapter's toggleDetails method.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

class ExpenseDetailClickListener implements View.OnClickListener {
    final ExpenseAdapter.ExpenseViewHolder holder;
    final ExpenseAdapter adapter;
    ExpenseDetailClickListener(ExpenseAdapter adapter,ExpenseAdapter.ExpenseViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.toggleDetails(holder.toggleButton, holder.expandLayout);
    }
}
