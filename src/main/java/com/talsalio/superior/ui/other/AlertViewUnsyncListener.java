/*
 * Dialog button handler that dismisses the dialog, finishes the AlertActivity and opens
 * UnsyncSalesActivity.
 */
package com.talsalio.superior.ui.other;

import android.content.DialogInterface;
import android.content.Intent;

class AlertViewUnsyncListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
        // finish() only schedules teardown, so the finishing activity can still start the next
        // screen here.
        activity.startActivity(new Intent(activity, UnsyncSalesActivity.class));
    }

    final AlertActivity activity;

    AlertViewUnsyncListener(AlertActivity activity) {
        this.activity = activity;
    }
}
