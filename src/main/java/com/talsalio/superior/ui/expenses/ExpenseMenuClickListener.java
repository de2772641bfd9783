/*
 * Handles a click on a row's menu control by passing the holder's toggle button and expandable
 * layout to the adapter's toggleDetails method.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

class ExpenseMenuClickListener implements View.OnClickListener {
    final ExpenseAdapter adapter;
    final ExpenseAdapter.ExpenseViewHolder holder;
    ExpenseMenuClickListener(ExpenseAdapter adapter,ExpenseAdapter.ExpenseViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.toggleDetails(holder.toggleButton, holder.expandLayout);
    }
}
