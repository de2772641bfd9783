/*
 * Dialog button listener that finishes the per-shop gross profit report activity it was given,
 * whichever button or index triggers it.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class ShopReportFinishListener implements DialogInterface.OnClickListener {
    final GrossProfitPerShopReportActivity shopActivity;

    ShopReportFinishListener(GrossProfitPerShopReportActivity grossProfitPerShopReportActivity) {
        shopActivity = grossProfitPerShopReportActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        shopActivity.finish();
    }
}
