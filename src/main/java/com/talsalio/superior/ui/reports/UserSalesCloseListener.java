/*
 * Dialog button handler that finishes the UserSalesReportActivity given at construction, whichever
 * button was pressed.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class UserSalesCloseListener implements DialogInterface.OnClickListener {

    final UserSalesReportActivity  activity;
    UserSalesCloseListener( UserSalesReportActivity  activity){

        this.activity=activity;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.finish();

    }
}
