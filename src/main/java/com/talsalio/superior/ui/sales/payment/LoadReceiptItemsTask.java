/*
 * Loads a receipt's items from the local database and stores them on ReceiptSummaryFragment. As an
 * Action it can be run off the main thread.
 */
package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ReceiptItems;

import io.reactivex.functions.Action;

import java.util.List;

final class LoadReceiptItemsTask implements Action {
    final ReceiptSummaryFragment owner;

    LoadReceiptItemsTask(ReceiptSummaryFragment receiptSummaryFragment) {
        this.owner = receiptSummaryFragment;
    }

    @Override
    public final void run() {
        // The receipt number is turned into a string for the query. requireContext() throws if the
        // fragment is no longer attached.
        List<ReceiptItems> items = Local_Db.getInstance(this.owner.requireContext()).getReceiptDao().findReceiptItems(String.valueOf(this.owner.getReceiptNo()));
        this.owner.setItems(items);
    }
}
