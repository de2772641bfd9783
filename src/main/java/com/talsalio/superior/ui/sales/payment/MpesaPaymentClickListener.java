package com.talsalio.superior.ui.sales.payment;

import android.view.View;

final class MpesaPaymentClickListener implements View.OnClickListener {
    final PaymentActivity activity;

    MpesaPaymentClickListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(View view) {
        PaymentActivity paymentActivity = this.activity;
        // Opens the payment dialog for Mpesa, passing the outstanding balance as text.
        paymentActivity.showPaymentReceive(paymentActivity.getReceiptNo(), "m", String.valueOf(this.activity.getBalance()));
    }
}
