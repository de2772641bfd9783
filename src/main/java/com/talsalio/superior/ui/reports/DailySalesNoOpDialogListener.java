/*
 * Dialog button handler with an empty onClick, so pressing the button runs no report code.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class DailySalesNoOpDialogListener implements DialogInterface.OnClickListener {

    final DailySalesReport  report;
    DailySalesNoOpDialogListener(DailySalesReport  report){
        this.report=report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
