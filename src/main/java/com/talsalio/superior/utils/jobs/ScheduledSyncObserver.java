/*
 * Gets the end of SyncJob's unsynced-receipt count on the main thread and picks the next step: a
 * sync when receipts are pending and a connection exists, a reminder notification when they are
 * pending without one, and only a log line when none are pending.
 */
package com.talsalio.superior.utils.jobs;

import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.SyncManager;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import lib.toast.styled.Toasty;

class ScheduledSyncObserver implements CompletableObserver {

    final SyncJob job;
    /**
     * One-element array shared with UnsyncedCountAction, which writes the count on an io thread
     * before onComplete reads it here.
     */
    final int[] counter;

    ScheduledSyncObserver(SyncJob job, int[] counter) {
        this.job = job;
        this.counter = counter;
    }

    @Override public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
        if (counter[0] > 0) {
            Log.e("Schedule Sync data","run: ");
            if (NetworkUtils.isConnected(job.context)) {
                Toasty.info(job.context, "Synchronizing your data now", Toast.LENGTH_LONG,true).show();
                SyncManager.getInstance(job.context).startFetchThread();
            } else {
                job.showReminder();
            }
        } else {
            Log.e("No Schedule Sync data","run: ");
        }
    }

    /**
     * A count that throws ends here, with neither a sync nor a reminder.
     */
    @Override
    public void onError(Throwable e) {
    }
}
