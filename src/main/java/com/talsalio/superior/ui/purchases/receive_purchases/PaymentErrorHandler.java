/*
 * Error consumer for payment saves: shows the user a retry message through the activity and logs
 * the throwable's message.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class PaymentErrorHandler<T> implements Consumer<Throwable> {
    final PurchasePaymentActivity activity;

    PaymentErrorHandler(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable it) {
        activity.showMessage("Error occured.Kindly try again");
        // Only the log receives the cause.
        Log.e("Payment save ", "savePayment: " + it.getMessage());
    }
}
