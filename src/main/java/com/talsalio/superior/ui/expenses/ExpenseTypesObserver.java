/*
 * Fills ExpenseTypeListActivity's list each time the observed expense types change. A non-empty
 * list hides the empty-state layout and gets a vertical layout manager and a new
 * ExpenseTypesAdapter. An empty list shows the empty-state layout.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talsalio.superior.models.ExpenseTypes;
import com.talsalio.superior.ui.expenses.adapter.ExpenseTypesAdapter;

import java.util.List;

final
class ExpenseTypesObserver<T> implements Observer<List<ExpenseTypes>> {
     final ExpenseTypeListActivity request;
     ExpenseTypesObserver(ExpenseTypeListActivity request){
         this.request = request;
     }
    @Override
    public final void onChanged(List<ExpenseTypes> expenseTypes) {
        // A null list throws NullPointerException.
        if (expenseTypes == null){throw null;}
        if (!expenseTypes.isEmpty()){
            request.getNoExpenseTypeLayout().setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(request.getContext(),LinearLayoutManager.VERTICAL,false);
            request.getRecyclerView().setLayoutManager(layoutManager);
            // The activity is passed in so that a row click can call its selectExpenseType method.
            ExpenseTypesAdapter expenseTypesAdapter = new ExpenseTypesAdapter(expenseTypes,request.getContext(),request);
            request.getRecyclerView().setAdapter(expenseTypesAdapter);
        }
        else {
            request.getNoExpenseTypeLayout().setVisibility(View.VISIBLE);
        }
        // The progress bar is hidden in both branches, as soon as any list arrives.
        request.getProgressBar().setVisibility(View.GONE);
    }
}
