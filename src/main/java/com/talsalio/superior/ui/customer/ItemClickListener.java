/*
 * Routes a tap on a customer row by the adapter's mode, checked in this order. An empty mode calls
 * the fragment listener, a mode containing "forresult" returns the customer through the activity,
 * and any other mode opens the summary card in the row's color.
 */
package com.talsalio.superior.ui.customer;

import android.view.View;

import com.talsalio.superior.models.Customer;

class ItemClickListener implements View.OnClickListener {
    final CustomerAdapter adapter;
    final int position;
    final int color;
    ItemClickListener(CustomerAdapter adapter, int position,int color) {
        this.adapter = adapter;
        this.position = position;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        // position indexes filteredCustomers as it was when the row was bound.
        if (adapter.mode.isEmpty()) {
            adapter.listener.onCustomerSelected(adapter.filteredCustomers.get(position));
        } else if (adapter.mode.contains("forresult")){
           adapter.activity.returnResult(adapter.filteredCustomers.get(position));
        }else {
            adapter.showSummaryDialog(adapter.filteredCustomers.get(position),color);
        }

    }
}
