/*
 * Dialog button handler that ends the DailySalesReport screen by calling finish on it, whichever
 * button was pressed.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class DailySalesExitListener implements DialogInterface.OnClickListener {

    final DailySalesReport report;

    DailySalesExitListener(DailySalesReport  report){

        this.report=report;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        report.finish();


    }
}
