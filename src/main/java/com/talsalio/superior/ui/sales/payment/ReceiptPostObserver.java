/*
 * Completable observer for saving a receipt from the summary fragment. On success it checks the
 * first item's customer. With a customer it loads the fragment's payments; without one it shows
 * the receipt body from the stored items and payments. The subscription joins the fragment's
 * disposables.
 */
package com.talsalio.superior.ui.sales.payment;

import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.models.ReceiptItems;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class ReceiptPostObserver implements CompletableObserver {
    final ReceiptSummaryFragment activity;

    ReceiptPostObserver(ReceiptSummaryFragment receiptSummaryFragment) {
        this.activity = receiptSummaryFragment;
    }

    @Override
    public void onComplete() {
        // Items must hold at least one entry; only the first item's customer decides the branch.
        if (((ReceiptItems) this.activity.getItems().get(0)).getCustomer() != null) {
            this.activity.loadPayments(this.activity.getPayments());
            return;
        }
        this.activity.showReceiptBody(this.activity.getItems(), this.activity.getPayments());
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.activity.getDisposables().add(d);
    }

    @Override
    public void onError(Throwable e) {
        // The summary is left as it was, and the user is told that the receipt failed.
        Log.e("Error ", " the error is " + e.getMessage());
        Toast.makeText(this.activity.getContext(), "Error occured while saving the receipt. Kindly try again", Toast.LENGTH_SHORT).show();
    }
}
