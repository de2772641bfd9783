/*
 * Dialog button handler for PurchasesPerSupplierReportActivity that finishes the activity,
 * whatever button index i arrives.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class PurchasesPerSupplierDismissListener implements DialogInterface.OnClickListener {
    final PurchasesPerSupplierReportActivity activity;

    PurchasesPerSupplierDismissListener(PurchasesPerSupplierReportActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
