/*
 * Counts receipts whose sync status is false into counts[0], the array shared with
 * ScheduleSyncObserver, which reads it after this action completes.
 */
package com.talsalio.superior.utils;

import io.reactivex.functions.Action;

class SyncCountTask implements Action {
    final int[] counts;
    final SyncAlarmReceiver receiver;

    SyncCountTask(SyncAlarmReceiver receiver, int[] counts) {
        this.receiver = receiver;
        this.counts = counts;
    }

    @Override
    public void run() throws Exception {
        counts[0] = receiver.database.getReceiptDao().findReceiptsBySynchStatus(false).size();
    }

}
