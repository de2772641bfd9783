/*
 * Application startup that registers the sync job creator with the job manager, schedules the sync
 * job, and then starts Fabric with a Crashlytics kit.
 */
package com.talsalio.superior;

import android.app.Application;

import com.evernote.android.job.JobManager;
import com.talsalio.superior.utils.jobs.SyncJob;
import com.talsalio.superior.utils.jobs.SyncJobCreator;

import io.fabric.sdk.android.Fabric;

public class ViddukaApp extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        // The creator is registered before scheduling so the job manager can build the sync job
        // when it runs.
        JobManager.create(this).addJobCreator(new SyncJobCreator());
        SyncJob.schedule();
        com.crashlytics.android.Crashlytics.Builder crashlyticsBuilder = new com.crashlytics.android.Crashlytics.Builder();
        // Crash reporting is explicitly turned on.
        crashlyticsBuilder.disabled(false);

        // Initialize Fabric with the configured crashlytics kit.
        Fabric.with(this, crashlyticsBuilder.build());
    }
}
