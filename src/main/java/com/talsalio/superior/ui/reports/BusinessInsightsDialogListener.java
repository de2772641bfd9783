/*
 * Dialog click listener that finishes the given BusinessInsightsActivity on any button, ignoring
 * the dialog and which arguments.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class BusinessInsightsDialogListener implements DialogInterface.OnClickListener {
    final BusinessInsightsActivity activity;
    BusinessInsightsDialogListener(BusinessInsightsActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
