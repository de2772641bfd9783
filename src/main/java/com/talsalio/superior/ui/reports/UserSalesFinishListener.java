/*
 * Dialog click listener that finishes UserSalesReportActivity, whatever button was pressed.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class UserSalesFinishListener implements DialogInterface.OnClickListener {
    final UserSalesReportActivity activity;

    UserSalesFinishListener(final UserSalesReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
