/*
 * Rebuilds the activity's list each time the observed customers change. It creates a
 * CustomerAdapter in "forresult" mode, so tapping a row returns the customer through returnResult.
 */
package com.talsalio.superior.ui.customer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.Customer;

import java.util.List;

class CustomerListObserver implements androidx.lifecycle.Observer<List<Customer>> {
    final CustomerActivity activity;

    CustomerListObserver(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Customer> receiptParticulars) {
        // On an empty list only the empty view is shown; the existing adapter is detached.
        if (receiptParticulars.isEmpty()) {
            activity.noCustomerView.setVisibility(View.VISIBLE);
            activity.customerList.setAdapter(null);
        } else {
            activity.noCustomerView.setVisibility(View.GONE);
            // The layout manager is set only in this branch; an empty list leaves any earlier one
            // in place.
            LinearLayoutManager manager = new LinearLayoutManager(activity.context, RecyclerView.VERTICAL, false);
            activity.customerList.setLayoutManager(manager);
            // A fresh adapter starts with filteredCustomers equal to the new list, so any earlier
            // search filter no longer applies.
            activity.adapter = new CustomerAdapter(receiptParticulars, activity.context, "forresult", activity);
            activity.customerList.setAdapter(activity.adapter);
        }
    }
}
