/*
 * Reports the outcome of saving the receipt's customer. Success and failure each show a message on
 * the activity, and the subscription is added to the object returned by Companion.getHelper.
 */
package com.talsalio.superior.ui.sales.payment;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class CustomerSaveObserver implements CompletableObserver {
    final AddExtrasToReceiptActivity activity;

    CustomerSaveObserver(AddExtrasToReceiptActivity addExtrasToReceiptActivity) {
        this.activity = addExtrasToReceiptActivity;
    }

    @Override
    public void onComplete() {
        // The name comes from the activity's customer at completion time, so a null customer there
        // throws.
        this.activity.showMessage(this.activity.getCustomer().getName() + " Customer added successfully");
    }

    @Override
    public void onError(Throwable e) {
        // The error message goes only to the log, and the user sees a fixed retry message.
        Log.e("Error ", " the error is " + e.getMessage());
        this.activity.showMessage("Error.Customer failed to be added.Kindly try again");
    }

    @Override
    public void onSubscribe(Disposable d) {
        AddExtrasToReceiptActivity.Companion.getHelper(this.activity).add(d);
    }
}
