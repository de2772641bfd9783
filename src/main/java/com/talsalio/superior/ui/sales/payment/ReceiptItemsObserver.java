/*
 * Completable observer that, when loading finishes, shows the receipt body on the summary
 * fragment. It uses the fragment's stored items and the payments given at construction. The items
 * must hold at least one entry, because the first is read first. Its subscription joins the
 * fragment's disposables so clearing them cancels it, and errors are only logged.
 */
package com.talsalio.superior.ui.sales.payment;

import android.util.Log;

import com.talsalio.superior.models.ReceiptItems;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class ReceiptItemsObserver implements CompletableObserver {
    final ReceiptSummaryFragment activity;
    final List payments;

    ReceiptItemsObserver(ReceiptSummaryFragment activity, List payments) {
        this.activity = activity;
        this.payments = payments;
    }

    @Override
    public void onComplete() {
        ((ReceiptItems) this.activity.getItems().get(0)).getCustomer();
        this.activity.showReceiptBody(this.activity.getItems(), this.payments);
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
