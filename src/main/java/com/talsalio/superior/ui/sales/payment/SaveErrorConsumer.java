/*
 * Error handler for saving a payment: it shows a toast asking the user to try again, then logs the
 * exception message.
 */
package com.talsalio.superior.ui.sales.payment;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class SaveErrorConsumer implements Consumer<Throwable> {
    final PaymentActivity activity;

    SaveErrorConsumer(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void accept(Throwable e) {
        this.activity.showToast("Error occured.Kindly try again");
        Log.e("Payment save ", "savePayment: " + e.getMessage());
    }
}
