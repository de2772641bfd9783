/*
 * Click handler that asks the receipt summary fragment to share the receipt; it reads nothing from
 * the clicked view.
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.View;

final class ResetPaymentClickListener implements View.OnClickListener {
    final ReceiptSummaryFragment activity;

    ResetPaymentClickListener(ReceiptSummaryFragment receiptSummaryFragment) {
        this.activity = receiptSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        this.activity.shareReceipt();
    }
}
