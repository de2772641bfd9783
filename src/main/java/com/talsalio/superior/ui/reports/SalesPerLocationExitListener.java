/*
 * Dialog button handler that finishes the SalesPerLocationReportActivity given at construction,
 * whichever button was pressed.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class SalesPerLocationExitListener implements DialogInterface.OnClickListener {

    final SalesPerLocationReportActivity activity;
    SalesPerLocationExitListener( SalesPerLocationReportActivity  activity){

        this.activity=activity;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

         activity.finish();


    }
}
