/*
 * Reacts to a loaded customer by showing its name on the activity and storing it as the activity's
 * current customer.
 */
package com.talsalio.superior.ui.sales.payment;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Customer;

final class CustomerObserver implements Observer<Customer> {
    final AddExtrasToReceiptActivity activity;

    CustomerObserver(AddExtrasToReceiptActivity addExtrasToReceiptActivity) {
        this.activity = addExtrasToReceiptActivity;
    }

    @Override
    public final void onChanged(Customer customer) {
        TextView txtCustomerName = this.activity.getTxtCustomerName();
        // A null emission throws before anything is set, so setCustomer is never called with null
        // from here.
        if (customer == null) {
            throw new NullPointerException();
        }
        txtCustomerName.setText(customer.getName());
        // SaveCustomerTask and CustomerSaveObserver read the customer back through the activity's
        // getCustomer().
        this.activity.setCustomer(customer);
    }
}
