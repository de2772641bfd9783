/*
 * Handles a tap on the reminder notification built in SyncJob.showReminder: with a connection and
 * a non-empty stored token it starts the fetch thread, otherwise it opens AlertActivity.
 */
package com.talsalio.superior.utils.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.ui.other.AlertActivity;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.SyncManager;

public class SyncNotificationClickListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isConnected(context) && !Prefs.getToken(context).isEmpty()) {
            Toast.makeText(context, "Synchronizing your Acme Sales.", Toast.LENGTH_LONG).show();
            SyncManager.getInstance(context).startFetchThread();
            Log.e("Syncing Data", "onReceive Data");
        } else {
            Log.e("Sync Failed", "onReceive No Active Internet Connections");
            Intent alertIntent = new Intent(context, AlertActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            alertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(alertIntent);
        }
    }
}
