/*
 * Action that writes the activity's selected customer id onto the receipt row for its receipt
 * number; getCustomer() must return a customer when this runs, or getId fails.
 */
package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

final class UpdateBalanceRunnable implements Action {
    final PaymentActivity activity;

    UpdateBalanceRunnable(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void run() {
        Local_Db db = Local_Db.getInstance(this.activity.getContext());
        db.getReceiptDao().updateReceiptCustomer(this.activity.getCustomer().getId(), this.activity.getReceiptNo());
    }
}
