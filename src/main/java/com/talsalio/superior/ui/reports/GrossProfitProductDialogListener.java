/*
 * Dialog click listener that ends GrossProfitPerProductReportActivity through finish, ignoring the
 * dialog and the button index passed in.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class GrossProfitProductDialogListener implements DialogInterface.OnClickListener {

    final GrossProfitPerProductReportActivity activity;

    GrossProfitProductDialogListener(final GrossProfitPerProductReportActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();

    }
}
