/*
 * Counts receipts whose synch status is false through the receipt DAO and stores the number in
 * counter[0] for ScheduledSyncObserver; it runs on the io scheduler chosen in SyncJob.onRunJob,
 * after the job has set its database field.
 */
package com.talsalio.superior.utils.jobs;

import io.reactivex.functions.Action;

class UnsyncedCountAction implements Action {
    final SyncJob job;
    final int[] counter;

    UnsyncedCountAction(SyncJob job, int[] counter) {
        this.job = job;
        this.counter = counter;
    }

    @Override
    public void run() throws Exception {
        counter[0] = job.database.
                getReceiptDao().
                findReceiptsBySynchStatus(false).
                size();
    }
}
