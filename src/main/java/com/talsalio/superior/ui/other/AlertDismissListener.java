/*
 * Dialog button listener that finishes the AlertActivity it holds, ignoring which dialog or button
 * fired.
 */
package com.talsalio.superior.ui.other;

import android.content.DialogInterface;

class AlertDismissListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    final AlertActivity activity;

    AlertDismissListener(AlertActivity activity) {
        this.activity = activity;
    }
}
