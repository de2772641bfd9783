/*
 * Watches a LiveData list of receipt particulars and starts a new RefreshThread each time an empty
 * list arrives; a non-empty list is ignored.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.List;

class ParticularsEmptyObserver implements androidx.lifecycle.Observer<List<ReceiptParticular>> {
    final PurchaseListAdapter outer;

    ParticularsEmptyObserver(PurchaseListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onChanged( List<ReceiptParticular> particulars) {
        if (particulars.isEmpty()) {
            new RefreshThread(this).start();
        }
    }
}
