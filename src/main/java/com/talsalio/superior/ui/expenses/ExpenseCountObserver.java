/*
 * Receives the expenses that match one row and redraws that row. It shows a badge with the count
 * as two digits in a random color and a nested vertical list of the entries through
 * ExpenseDetailAdapter. Each instance belongs to a single bind of a single holder.
 */
package com.talsalio.superior.ui.expenses;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talsalio.superior.models.Expenses;
import com.talsalio.superior.ui.expenses.adapter.ExpenseDetailAdapter;

import java.util.List;

class ExpenseCountObserver implements Observer<List<Expenses>> {
    final ExpenseAdapter adapter;

    final ExpenseAdapter.ExpenseViewHolder holder;

    final int position;
    ExpenseCountObserver(ExpenseAdapter adapter,ExpenseAdapter.ExpenseViewHolder holder,int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onChanged(List<Expenses> expenseList) {
        // A new random color is picked on every change, so the badge color can shift each time the
        // data updates.
        int color= com.amulyakhare.textdrawable.util.ColorGenerator.DEFAULT.getRandomColor();
        // %02d pads the count to two digits: 3 shows as 03, and 120 shows in full.
        com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRect(String.format("%02d", expenseList.size()), color);
        holder.itemImage.setImageDrawable(drawable);
        // Adds the divider only once; otherwise each change would add another divider.
        if (holder.detailsRecycler.getItemDecorationCount() == 0) {
            holder.detailsRecycler.addItemDecoration(new DividerItemDecoration(adapter.context, DividerItemDecoration.VERTICAL));
        }
        // The layout manager and the adapter are both replaced on each change rather than updated.
        LinearLayoutManager layoutManager = new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false);
        holder.detailsRecycler.setLayoutManager(layoutManager);
        holder.detailsRecycler.setAdapter(new ExpenseDetailAdapter(expenseList, adapter.context));
        // The holder's own row: a deleted row leaves adapter.expenses shorter than position.
        Log.e("Expense", "onChanged: "+holder.expense.getTypeId()+" Size "+expenseList.size() );

    }
}
