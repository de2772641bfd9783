/*
 * Observer for a LiveData list of receipt payments whose onChanged ignores the list, so
 * registering it changes nothing on screen.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import com.talsalio.superior.models.ReceiptPayment;

import java.util.List;

class PaymentsObserver implements androidx.lifecycle.Observer<List<ReceiptPayment>> {
    final PurchaseListAdapter outer;

    PaymentsObserver(PurchaseListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onChanged(List<ReceiptPayment> mItems) {

    }
}
