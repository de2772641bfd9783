/*
 * Dialog button listener that finishes the purchases-per-product report activity given to its
 * constructor, whichever button of the dialog is clicked.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final PurchasesPerProductReportActivity activity;

    FinishOnClickListener(PurchasesPerProductReportActivity purchasesPerProductReportActivity) {
        activity = purchasesPerProductReportActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
