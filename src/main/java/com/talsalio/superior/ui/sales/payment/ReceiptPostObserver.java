package com.talsalio.superior.ui.sales.payment;

import android.util.Log;

import com.talsalio.superior.models.ReceiptItems;

import e.b.b.b_2;
import e.b.c_2;

public final class ReceiptPostObserver implements c_2 {
    final ReceiptSummaryFragment activity;

    ReceiptPostObserver(ReceiptSummaryFragment receiptSummaryFragment) {
        this.activity = receiptSummaryFragment;
    }

    /**
     * get(0) needs at least one item. With a customer on the receipt, payments go through
     * loadPayments; without one, the body is shown at once with the stored payments.
     */
    @Override
    public void onComplete() {
        if (((ReceiptItems) ReceiptSummaryFragment.getItems(this.activity).get(0)).getCustomer() != null) {
            ReceiptSummaryFragment receiptSummaryFragment = this.activity;
            receiptSummaryFragment.loadPayments(ReceiptSummaryFragment.getPayments(receiptSummaryFragment));
            return;
        }
        ReceiptSummaryFragment receiptSummaryFragment2 = this.activity;
        receiptSummaryFragment2.showReceiptBody(ReceiptSummaryFragment.getItems(receiptSummaryFragment2), ReceiptSummaryFragment.getPayments(this.activity));
    }

    @Override
    public void onSubscribe(b_2 d) {
        ReceiptSummaryFragment.getDisposables(this.activity).b(d);
    }

    @Override
    public void onError(Throwable e) {
        // Only logged; the summary is left as it was.
        Log.e("Error ", " the error is " + e.getMessage());
    }
}
