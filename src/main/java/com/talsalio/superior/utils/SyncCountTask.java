package com.talsalio.superior.utils;

import e.b.d.a_2;

/**
 * A one-element array lets the count outlive this task so the observer can read it.
 */
class SyncCountTask implements a_2 {
    final int[] counts;
    final SyncAlarmReceiver receiver;

    SyncCountTask(SyncAlarmReceiver receiver, int[] counts) {
        this.receiver = receiver;
        this.counts = counts;
    }

    @Override
    public void run() throws Exception {
        // Counts rows whose synced flag is false.
        counts[0] = receiver.database.getPrinterDao().findBySynced(false).size();
    }

}
