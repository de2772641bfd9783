/*
 * On a long press, opens the adapter's delete confirmation with the id of the expense at the
 * captured position (passed twice) and that position, then consumes the event.
 */
package com.talsalio.superior.ui.expenses;

import android.view.View;

class ExpenseLongClickListener implements View.OnLongClickListener {
    final ExpenseAdapter adapter;
    final int position;
    ExpenseLongClickListener(ExpenseAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showDeleteConfirmation(adapter.expenses.get(position).getId(),
                adapter.expenses.get(position).getId(),
                position);
        return true;
    }
}
