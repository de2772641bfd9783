package com.talsalio.superior.utils;

import android.util.Log;

/**
 * counts[0] holds the number of unsynced rows and decides which message is logged.
 */
class ScheduleSyncObserver implements e.b.c_2 {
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
    }

    @Override
    public void onSubscribe(e.b.b.b_2 d) {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("Sync Error", "onError: " + e.getMessage());
    }
}
