package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;

import e.b.d.a_2;

final class UpdateBalanceRunnable implements a_2 {
    final PaymentActivity activity;

    UpdateBalanceRunnable(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void run() {
        Local_Db instance = Local_Db.getInstance(this.activity.getAppContext());
        // Links the chosen customer's id to the current receipt, so getCustomer() must already be
        // set.
        instance.getPrinterDao().updateCustomer(this.activity.getCustomer().getId(), this.activity.getReceiptNo());
    }
}
