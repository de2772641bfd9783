/*
 * Dialog button handler that starts a background fetch through the shared SyncManager, shows a
 * long toast and finishes the AlertActivity, but only when the device is online.
 */
package com.talsalio.superior.ui.other;

import android.content.DialogInterface;
import android.widget.Toast;

import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.SyncManager;

class AlertSyncClickListener implements DialogInterface.OnClickListener {
    final AlertActivity activity;

    AlertSyncClickListener(AlertActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Returning here skips finish(), so the activity stays open behind its no-internet alert.
        if (!NetworkUtils.isOnline(activity.getApplicationContext())) {
            activity.showNoInternetAlert();
            return;
        }
        SyncManager mSyncManager = SyncManager.getInstance(activity.getApplicationContext());
        mSyncManager.startFetchThread();
        Toast.makeText(activity.getApplicationContext(), "Synchronizing your Vidduka App Sales ", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
