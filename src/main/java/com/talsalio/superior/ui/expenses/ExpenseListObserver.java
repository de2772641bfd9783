/*
 * Updates ExpenseActivity each time the observed expense list changes. An empty list shows the
 * no-expense layout and hides both total layouts. A non-empty list hides the no-expense layout,
 * shows the totals and the pie chart, and rebinds the list.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Expenses;

import java.util.List;

final
class ExpenseListObserver<T> implements Observer<List<Expenses>> {
    final ExpenseActivity request;
    ExpenseListObserver(ExpenseActivity request){
        this.request=request;
    }
    @Override
    public final void onChanged(List<Expenses> expenses) {
        // A null emission throws NullPointerException rather than being treated as an empty list.
        if(expenses==null){throw null;}
        if(expenses.isEmpty()){
            request.getNoExpenseLayout().setVisibility(View.VISIBLE);
            request.getTotalExpenseLayout().setVisibility(View.GONE);
            request.getExpenseTotalLayout().setVisibility(View.GONE);
        }else {
            request.getNoExpenseLayout().setVisibility(View.GONE);
            request.getTotalExpenseLayout().setVisibility(View.VISIBLE);
            request.getExpenseTotalLayout().setVisibility(View.VISIBLE);
            // A new adapter is built for every non-empty emission; the empty branch leaves the
            // previous adapter in place.
            request.getRecyclerView().setAdapter(new ExpenseAdapter(expenses,null,request.getContext()));
            request.showPieChart(expenses);
            request.getPieChart().setVisibility(View.VISIBLE);
            request.showTotal(expenses);
        }
    }
}
