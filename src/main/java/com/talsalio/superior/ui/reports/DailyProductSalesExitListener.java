/*
 * Dialog button handler that finishes DailyProductSalesActivity whenever clicked, whichever button
 * index i is passed.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class DailyProductSalesExitListener implements DialogInterface.OnClickListener {
    final DailyProductSalesActivity activity;

    DailyProductSalesExitListener(DailyProductSalesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
