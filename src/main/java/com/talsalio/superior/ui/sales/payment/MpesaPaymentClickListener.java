/*
 * Starts an Mpesa payment for the current receipt with code "m" and the balance as text, so a
 * balance of 80.5f is passed as "80.5".
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.View;

final class MpesaPaymentClickListener implements View.OnClickListener {
    final PaymentActivity activity;

    MpesaPaymentClickListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showPaymentReceive(this.activity.getReceiptNo(), "m", String.valueOf(this.activity.getBalance()));
    }
}
