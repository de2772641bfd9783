/*
 * Dialog button handler that finishes PurchasesPerProductReportActivity for whichever button index
 * i is clicked.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class PurchasesPerProductExitListener implements DialogInterface.OnClickListener {
    final PurchasesPerProductReportActivity activity;

    PurchasesPerProductExitListener(PurchasesPerProductReportActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
