/*
 * Runs SyncManager2's server sync off the main thread and stores its result in the activity's
 * stringItems. It then signals the activity's handler with message 0.
 */
package com.talsalio.superior.ui;

import android.content.Context;
import android.util.Log;

import com.talsalio.superior.utils.SyncManager2;

class SettingsLoaderThread extends Thread {
    final MainActivityDash dashActivity;
    final Context context;
    SettingsLoaderThread(MainActivityDash dashActivity, Context context) {
        this.dashActivity = dashActivity;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        SyncManager2 syncManager2 = SyncManager2.getInstance(context);
        dashActivity.stringItems = syncManager2.syncToServer();

        // The message is sent only after stringItems is set, so the handler can read the result.
        dashActivity.handler.sendEmptyMessage(0);
        Log.e("Status", "run: " + dashActivity.stringItems);
    }
}
