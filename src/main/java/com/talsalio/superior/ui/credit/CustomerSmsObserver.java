/*
 * Reacts to a loaded customer by opening an SMS handler addressed to the customer's phone number,
 * with the prepared message as the "sms_body" extra. A null customer is ignored, so nothing
 * launches until actual data arrives.
 */
package com.talsalio.superior.ui.credit;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Customer;

class CustomerSmsObserver implements Observer<Customer> {
    final SettleCustomerCredit activity;
    final String message;

    CustomerSmsObserver(SettleCustomerCredit activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onChanged(Customer customer) {
        if (customer != null) {
            // If no installed app handles the sms: URI, startActivity throws
            // ActivityNotFoundException.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + customer.getPhone()));
            sendIntent.putExtra("sms_body", message);
            activity.context.startActivity(sendIntent);
        }
    }
}
