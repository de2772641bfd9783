/*
 * Observer of receipt summary lists that ignores every update; it holds no state, so one shared
 * INSTANCE serves all callers.
 */
package com.talsalio.superior.ui.stock.transfer;

import com.talsalio.superior.models.ReceiptItemSummary;

import androidx.lifecycle.Observer;

import java.util.List;

final class NoOpReceiptObserver<T> implements Observer<List<ReceiptItemSummary>> {
    public static final NoOpReceiptObserver INSTANCE = new NoOpReceiptObserver<>();

    NoOpReceiptObserver() {
    }

    @Override
    public final void onChanged(List<ReceiptItemSummary> list) {
    }
}
