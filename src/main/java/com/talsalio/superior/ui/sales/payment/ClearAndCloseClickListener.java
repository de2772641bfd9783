/*
 * Ends the receipt summary: it clears the fragment's Rx disposables so pending subscriptions stop,
 * closes the summary, then finishes the host activity.
 */
package com.talsalio.superior.ui.sales.payment;

import android.app.Activity;
import android.view.View;

final class ClearAndCloseClickListener implements View.OnClickListener {
    final ReceiptSummaryFragment activity;

    ClearAndCloseClickListener(ReceiptSummaryFragment receiptSummaryFragment) {
        this.activity = receiptSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getDisposables().clear();
        this.activity.closeSummary();
        // getActivity() must not be null here, so the fragment has to be attached when the click
        // arrives.
        Activity activity = this.activity.getActivity();
        activity.finish();
    }
}
