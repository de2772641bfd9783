/*
 * Opens a popup menu anchored to the clicked view and inflated from menu_items_more. Item clicks
 * go to ExpenseMenuItemClickListener, which receives this listener and, through it, the adapter
 * and the row position.
 */
package com.talsalio.superior.ui.expenses.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.talsalio.superior.R;

public final class ExpenseMoreClickListener implements View.OnClickListener {
    final ExpenseDetailAdapter adapter;
    final int position;
    ExpenseMoreClickListener(ExpenseDetailAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }

   @Override
    public final void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.getContext(), view);
        popup.setOnMenuItemClickListener(new ExpenseMenuItemClickListener(this));
        popup.inflate(R.menu.menu_items_more);
        popup.show();
    }
}
