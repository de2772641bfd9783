/*
 * LiveData observer that writes the customer's name into the activity's customer name view each
 * time a Customer is emitted.
 */
package com.talsalio.superior.ui.sales;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Customer;

class CustomerObserver implements Observer<Customer> {
    final ReceiptDetailsActivity activity;

    CustomerObserver(ReceiptDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Customer customer) {
        activity.customerNameView.setText(customer.getName());


    }
}
