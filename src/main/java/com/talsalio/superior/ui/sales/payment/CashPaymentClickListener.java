/*
 * Starts a cash payment for the current receipt with code "c" and the balance as text, so a
 * balance of 150.0f is passed as "150.0".
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.View;

final class CashPaymentClickListener implements View.OnClickListener {
    final PaymentActivity activity;

    CashPaymentClickListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showPaymentReceive(this.activity.getReceiptNo(), "c", String.valueOf(this.activity.getBalance()));
    }
}
