package com.talsalio.superior.ui.expenses;

import java.util.List;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Expenses;

/**
 * Reacts to changes in the query that ExpenseAdapter starts for one row.
 */
class ExpenseCountObserver implements Observer<List<Expenses>> {
    final ExpenseAdapter adapter;
    final ExpenseAdapter.ExpenseViewHolder holder;
    final int position;

    ExpenseCountObserver(ExpenseAdapter expenseAdapter, ExpenseAdapter.ExpenseViewHolder expenseViewHolder, int i) {
        this.adapter = expenseAdapter;
        this.holder = expenseViewHolder;
        this.position = i;
    }

    @Override
    public void onChanged(List<Expenses> list) {
        // On every emission the details list's adapter is detached, whatever the emitted list
        // holds.
        this.holder.detailsRecycler.setAdapter(null);
    }
}
