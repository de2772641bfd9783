/*
 * Reports the outcome of saving the receipt's order number and shows the number on the activity
 * when the save completes.
 */
package com.talsalio.superior.ui.sales.payment;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class OrderNumberSaveObserver implements CompletableObserver {
    final AddExtrasToReceiptActivity activity;
    /**
     * The number just saved, which is shown only after the database write completes.
     */
    final String orderNumber;

    OrderNumberSaveObserver(AddExtrasToReceiptActivity addExtrasToReceiptActivity, String orderNumber) {
        this.activity = addExtrasToReceiptActivity;
        this.orderNumber = orderNumber;
    }

    @Override
    public void onComplete() {
        this.activity.showMessage("Order Number Added Successfully");
        // The label changes only on success, so a failed save leaves the previous order number on
        // screen.
        this.activity.getTxt_order_number().setText(this.orderNumber);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Error ", " the error is " + e.getMessage());
        this.activity.showMessage("Error.Order Number failed to be added.Kindly try again");
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to the object from Companion.getHelper, the same place CustomerSaveObserver adds
        // its subscription.
        AddExtrasToReceiptActivity.Companion.getHelper(this.activity).add(d);
    }
}
