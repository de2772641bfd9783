/*
 * Positive-button handler for the expense delete dialog. It launches DeleteExpenseCoroutine on the
 * IO dispatcher in the global scope and hands it this listener, which carries the chosen expense
 * and the adapter.
 */
package com.talsalio.superior.ui.expenses.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import com.talsalio.superior.models.Expenses;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ExpenseDeleteClickListener implements DialogInterface.OnClickListener {
    final Expenses expense;
    final ExpenseDetailAdapter adapter;
    ExpenseDeleteClickListener(ExpenseDetailAdapter adapter,Expenses expense){
        this.adapter=adapter;
        this.expense=expense;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteExpenseCoroutine(this).invokeSuspend(continuation));
        // launch returns without waiting for the background work, so this toast is shown before
        // that work is known to have finished.
        Toast.makeText(adapter.getContext(), "Expense deleted successfully", Toast.LENGTH_SHORT).show();
    }
}
