package com.talsalio.superior.ui.sales.payment;

import android.util.Log;

import e.b.b.b_2;
import e.b.c_2;

public final class SaveCompleteObserver implements c_2 {
    final PaymentActivity activity;
    final boolean finishOnly;

    SaveCompleteObserver(PaymentActivity paymentActivity, boolean z) {
        this.activity = paymentActivity;
        this.finishOnly = z;
    }

    /**
     * With finishOnly true, the payment list is reloaded. Otherwise the payment dialog opens for
     * type "r" with the balance as text: 150.0f gives "150.0".
     */
    @Override
    public void onComplete() {
        if (this.finishOnly) {
            this.activity.loadPayments();
            return;
        }
        PaymentActivity paymentActivity = this.activity;
        paymentActivity.showPaymentReceive(paymentActivity.getReceiptNo(), "r", String.valueOf(this.activity.getBalance()));
    }

    @Override
    public void onSubscribe(b_2 d) {
        PaymentActivity.getDisposables(this.activity).b(d);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Error ", " the error is " + e.getMessage());
    }
}
