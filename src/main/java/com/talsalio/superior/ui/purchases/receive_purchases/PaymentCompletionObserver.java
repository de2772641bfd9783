/*
 * Decides what follows a completed payment step. With closeOnly false, it opens the payment
 * fragment for the purchase with type "r" and the amount paid. Otherwise it reloads the purchase
 * data. Errors are only logged.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class PaymentCompletionObserver implements CompletableObserver {
    final PurchasePaymentActivity activity;
    final boolean closeOnly;

    PaymentCompletionObserver(PurchasePaymentActivity activity, boolean closeOnly) {
        this.activity = activity;
        this.closeOnly = closeOnly;
    }

    @Override
    public void onComplete() {
        if (!closeOnly) {
            activity.showPaymentFragment(activity.getPurchaseId(), "r"
                    , String.valueOf(activity.getAmountPaid()));
        } else {
            activity.loadPurchaseData();
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Error ", " the error is " + e.getMessage());

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Tracked in the activity's composite so the work is disposed along with it.
        activity.getCompositeDisposable().add(disposable);
    }
}
