package com.talsalio.superior.ui.sales.payment;

import android.util.Log;

import com.talsalio.superior.models.ReceiptItems;

import e.b.b.b_2;
import e.b.c_2;

import java.util.List;

/**
 * Observer that shows the receipt body once loading completes; an error is only logged and the
 * screen stays unchanged.
 */
public final class ReceiptItemsObserver implements c_2 {
    final ReceiptSummaryFragment activity;
    final List payments;

    ReceiptItemsObserver(ReceiptSummaryFragment activity, List payments) {
        this.activity = activity;
        this.payments = payments;
    }

    @Override
    public void onComplete() {
        ((ReceiptItems) ReceiptSummaryFragment.getItems(this.activity).get(0)).getCustomer();
        ReceiptSummaryFragment receiptSummaryFragment = this.activity;
        receiptSummaryFragment.showReceiptBody(ReceiptSummaryFragment.getItems(receiptSummaryFragment), this.payments);
    }

    @Override
    public void onSubscribe(b_2 d) {
        ReceiptSummaryFragment.getDisposables(this.activity).b(d);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Error ", " the error is " + e.getMessage());
    }
}
