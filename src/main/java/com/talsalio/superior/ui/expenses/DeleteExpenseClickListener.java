/*
 * Handles the Yes button of the delete confirmation. It starts ExpenseDbThread with this listener,
 * then at once shows a success toast and removes the row at the stored position from the adapter's
 * list.
 */
package com.talsalio.superior.ui.expenses;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteExpenseClickListener implements DialogInterface.OnClickListener {
    final ExpenseAdapter adapter;
    final String expenseId;
    final int position;

    DeleteExpenseClickListener(ExpenseAdapter adapter, String expenseId, int position) {
        this.adapter = adapter;
        this.expenseId = expenseId;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The thread runs separately, so the toast and the list removal below do not wait for the
        // database work.
        new ExpenseDbThread(this).start();
        Toast.makeText(adapter.context, "You have Successfully deleted this expense ", Toast.LENGTH_SHORT).show();
        adapter.expenses.remove(this.position);
        adapter.notifyDataSetChanged();
    }
}
