/*
 * Closes the BusinessInsightsActivity it was built with when the dialog button it is attached to
 * is clicked, whatever the button index.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class BusinessInsightsExitListener implements DialogInterface.OnClickListener {

    final BusinessInsightsActivity activity;

    BusinessInsightsExitListener(BusinessInsightsActivity businessInsightsActivity) {
        activity = businessInsightsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
