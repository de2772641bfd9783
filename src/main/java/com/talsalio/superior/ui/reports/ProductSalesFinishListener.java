/*
 * Dialog click listener that finishes the given ProductSalesReportActivity whichever button is
 * pressed, ignoring the dialog and which arguments.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class ProductSalesFinishListener implements DialogInterface.OnClickListener {
    final ProductSalesReportActivity activity;
    ProductSalesFinishListener(ProductSalesReportActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
