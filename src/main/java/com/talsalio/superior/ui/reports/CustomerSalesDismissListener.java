/*
 * Dialog button handler for CustomerSalesReportActivity that finishes the activity whichever
 * button index arrives in i.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class CustomerSalesDismissListener implements DialogInterface.OnClickListener {
    final CustomerSalesReportActivity activity;

    CustomerSalesDismissListener(CustomerSalesReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
