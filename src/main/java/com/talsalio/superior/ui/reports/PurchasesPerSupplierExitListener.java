/*
 * Dialog button handler that closes PurchasesPerSupplierReportActivity by finishing it, regardless
 * of the button index i.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class PurchasesPerSupplierExitListener implements DialogInterface.OnClickListener {
    final PurchasesPerSupplierReportActivity activity;

    PurchasesPerSupplierExitListener(PurchasesPerSupplierReportActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
