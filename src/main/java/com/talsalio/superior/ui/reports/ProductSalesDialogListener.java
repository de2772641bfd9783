/*
 * Dialog click listener that finishes the given ProductSalesReportActivity on any button, ignoring
 * the dialog and which arguments.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class ProductSalesDialogListener implements DialogInterface.OnClickListener {
    final ProductSalesReportActivity activity;
    ProductSalesDialogListener(ProductSalesReportActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
