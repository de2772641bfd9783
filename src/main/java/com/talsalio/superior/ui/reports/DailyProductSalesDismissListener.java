/*
 * Dialog button handler for DailyProductSalesActivity that finishes the activity for any button
 * index i.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class DailyProductSalesDismissListener implements DialogInterface.OnClickListener {
    final DailyProductSalesActivity activity;

    DailyProductSalesDismissListener(DailyProductSalesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
