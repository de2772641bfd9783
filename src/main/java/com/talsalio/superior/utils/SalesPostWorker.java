package com.talsalio.superior.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;

/**
 * Uploads the unsynced sales once a network is available (PaymentActivity queues it, tag
 * "sales_post", when a sale is paid). The upload is SyncManager2's push, which sends every unsynced
 * receipt that has items and payments, with the rest of the unsynced local work. A push with a
 * failure ("N") is retried later by WorkManager; with no user logged in there is nothing to send.
 */
public final class SalesPostWorker extends Worker {

    public SalesPostWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        if (Prefs.getToken(context).isEmpty()) {
            return Result.success();
        }
        ArrayList<String> statuses = SyncManager2.getInstance(context).syncToServer();
        Log.e("SalesPostWorker", "doWork: " + statuses);
        return statuses.contains("N") ? Result.retry() : Result.success();
    }
}
