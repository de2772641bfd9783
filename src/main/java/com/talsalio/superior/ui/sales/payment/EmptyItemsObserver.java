/*
 * Observer of receipt item summaries that ignores every emission. The shared EMPTY instance serves
 * wherever a do-nothing observer is needed.
 */
package com.talsalio.superior.ui.sales.payment;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptItemSummary;

import java.util.List;

final class EmptyItemsObserver implements Observer<List<ReceiptItemSummary>> {
    public static final EmptyItemsObserver EMPTY = new EmptyItemsObserver();

    EmptyItemsObserver() {
    }

    @Override
    public final void onChanged(List<ReceiptItemSummary> list) {
    }
}
