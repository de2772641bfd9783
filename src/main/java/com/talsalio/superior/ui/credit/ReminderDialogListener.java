/*
 * Dialog button handler that asks the settlement screen to load the customer's unsettled invoices.
 * It passes the reason given at construction and the customer id the activity holds at click time.
 */
package com.talsalio.superior.ui.credit;

import android.content.DialogInterface;

class ReminderDialogListener implements DialogInterface.OnClickListener {
    final SettleCustomerCredit activity;
    final String reason;

    ReminderDialogListener(SettleCustomerCredit activity, String reason) {
        this.activity = activity;
        this.reason = reason;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadUnsettledInvoices(reason, activity.customerId);
    }
}
