/*
 * Fills the activity from a loaded receipt. Its order number goes into the label, and its customer
 * value is passed to loadCustomer.
 */
package com.talsalio.superior.ui.sales.payment;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Receipts;

final class ReceiptObserver implements Observer<Receipts> {
    final AddExtrasToReceiptActivity activity;

    ReceiptObserver(AddExtrasToReceiptActivity addExtrasToReceiptActivity) {
        this.activity = addExtrasToReceiptActivity;
    }

    @Override
    public final void onChanged(Receipts receipts) {
        if (receipts == null) {
            throw new NullPointerException();
        }
        // Each field is applied only when it is non-null, so a receipt without that field leaves
        // that part of the screen unchanged.
        if (receipts.getOrderNumber() != null) {
            this.activity.getTxt_order_number().setText(receipts.getOrderNumber());
        }
        if (receipts.getCustomer() != null) {
            String customer = receipts.getCustomer();
            this.activity.loadCustomer(customer);
        }
    }
}
