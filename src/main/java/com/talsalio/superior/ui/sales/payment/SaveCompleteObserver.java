/*
 * Completable observer for a save on the payment screen. With finishOnly set, success reloads
 * payments. Otherwise it opens a payment entry of type "r", labelled Credit elsewhere, for the
 * current receipt and balance. Errors are only logged, and the subscription joins the activity's
 * disposables.
 */
package com.talsalio.superior.ui.sales.payment;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class SaveCompleteObserver implements CompletableObserver {
    final PaymentActivity activity;
    final boolean finishOnly;

    SaveCompleteObserver(PaymentActivity paymentActivity, boolean finishOnly) {
        this.activity = paymentActivity;
        this.finishOnly = finishOnly;
    }

    @Override
    public void onComplete() {
        if (this.finishOnly) {
            this.activity.loadPayments();
            return;
        }
        this.activity.showPaymentReceive(this.activity.getReceiptNo(), "r", String.valueOf(this.activity.getBalance()));
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.activity.getDisposables().add(d);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Error ", " the error is " + e.getMessage());
    }
}
