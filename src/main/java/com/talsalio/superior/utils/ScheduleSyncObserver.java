package com.talsalio.superior.utils;

import android.util.Log;

/**
 * counts[0] holds the number of unsynced rows and decides which message is logged, and whether a
 * sync starts.
 */
class ScheduleSyncObserver implements io.reactivex.CompletableObserver {
    final SyncAlarmReceiver receiver;
    final int[] counts;

    ScheduleSyncObserver(SyncAlarmReceiver receiver, int[] counts) {
        this.receiver = receiver;
        this.counts = counts;
    }

    @Override
    public void onComplete() {
        String logTag = counts[0] > 0 ? "Schedule Sync data" : "No Schedule Sync data";
        Log.e(logTag, "run: ");
        // Unsynced rows are sent when the device is online and a user is logged in.
        if (counts[0] > 0 && NetworkUtils.isConnected(receiver.context) && !Prefs.getToken(receiver.context).isEmpty()) {
            SyncManager.getInstance(receiver.context).startFetchThread();
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("Sync Error", "onError: " + e.getMessage());
    }
}
