/*
 * Dialog button listener that finishes the AlertActivity it was built with, whichever button was
 * pressed.
 */
package com.talsalio.superior.ui.other;

import android.content.DialogInterface;

class AlertCloseListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    final AlertActivity activity;

    AlertCloseListener(AlertActivity activity) {
        this.activity = activity;
    }
}
