/*
 * Prints the receipt from the summary fragment and then finishes the host activity, so printing is
 * started before the screen goes away.
 */
package com.talsalio.superior.ui.sales.payment;

import android.app.Activity;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ReceiptSummaryFragment activity;

    CloseClickListener(ReceiptSummaryFragment receiptSummaryFragment) {
        this.activity = receiptSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        this.activity.printReceipt();
        Activity activity = this.activity.getActivity();
        activity.finish();
    }
}
