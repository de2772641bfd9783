/*
 * Feeds receipt item summaries into ReceiptActivity. Each emission is appended to the activity's
 * summary list and then shown.
 */
package com.talsalio.superior.ui.sales.payment;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptItemSummary;

import java.util.ArrayList;
import java.util.List;

final class ReceiptItemsObserver2 implements Observer<List<ReceiptItemSummary>> {
    final ReceiptActivity activity;

    ReceiptItemsObserver2(ReceiptActivity receiptActivity) {
        this.activity = receiptActivity;
    }

    @Override
    public final void onChanged(List<ReceiptItemSummary> list) {
        ArrayList<ReceiptItemSummary> receiptSummaryList = this.activity.getReceiptSummaryList();
        if (list == null) {
            throw new NullPointerException();
        }
        // Appends without clearing, so each emission adds to the items already in the list. A null
        // emission throws before this point.
        receiptSummaryList.addAll(list);
        this.activity.showReceipt(list);
    }
}
