/*
 * Opens the popup menu for one payment row of ReceiptPaymentAdapter.
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.View;

import com.talsalio.superior.models.ReceiptPayment;

final class ItemClickListener implements View.OnClickListener {
    final ReceiptPaymentAdapter owner;
    final int position;

    ItemClickListener(ReceiptPaymentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The payment is looked up by position when the click happens, so the adapter's list must
        // still have an element at that position.
        ReceiptPaymentAdapter.access$showPopupMenu(this.owner, view, (ReceiptPayment) ReceiptPaymentAdapter.access$getValues$p(this.owner).get(this.position));
    }
}
