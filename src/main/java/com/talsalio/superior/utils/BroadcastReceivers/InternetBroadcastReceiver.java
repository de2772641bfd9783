/*
 * Starts a data sync when a broadcast arrives while a network exists and a login token is stored,
 * and on device boot sets up two periodic sync triggers: a repeating alarm aimed at
 * SyncAlarmReceiver and the SyncJob request. The sync path shows a toast and hands off to
 * SyncManager's fetch thread. The boot branch runs after the sync check, whatever the network
 * state.
 */
package com.talsalio.superior.utils.BroadcastReceivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.SyncAlarmReceiver;
import com.talsalio.superior.utils.SyncManager;
import com.talsalio.superior.utils.jobs.SyncJob;

public class InternetBroadcastReceiver extends BroadcastReceiver {
    Context context;

    public void scheduleSyncAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent notificationIntent = new Intent(context, SyncAlarmReceiver.class);
        // Request code 0 with the same target intent gives the same PendingIntent on every call,
        // so a later setRepeating replaces the earlier alarm instead of adding a second one;
        // INTERVAL_DAY is 86,400,000 ms, and dividing by 32 gives 2,700,000 ms.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        // Repeats every 45 minutes
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY / 32, broadcast);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a network type the device lacks, hence the null checks
        // below.
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo datainfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if ((wifiInfo != null && wifiInfo.isAvailable()) || (datainfo != null && datainfo.isAvailable())) {
            Log.e("Network Available ", "Flag No 1 do Synch now");
            Log.e("Broadcast Receiver ", "Flag No 1 do Synch now");

            // isAvailable only says a network could be used; this second check decides whether the
            // sync starts, and an empty stored token skips it too.
            if (NetworkUtils.isConnected(context)) {
                if (!Prefs.getToken(context).isEmpty()) {
                    Toast.makeText(context, "Synchronizing data now", Toast.LENGTH_LONG).show();
                    SyncManager.getInstance(context).startFetchThread();
                }
            }
        }

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            scheduleSyncAlarm(context);
            SyncJob.schedule();
        }
    }
}
