/*
 * Dialog button handler that closes CustomerSalesReportActivity by finishing it, ignoring which
 * button index i was pressed.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class CustomerSalesExitListener implements DialogInterface.OnClickListener {
    final CustomerSalesReportActivity activity;

    CustomerSalesExitListener(CustomerSalesReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
