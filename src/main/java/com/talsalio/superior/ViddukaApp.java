package com.talsalio.superior;

import android.app.Application;

import com.evernote.android.job.l;
import com.talsalio.superior.utils.jobs.SyncJob;
import com.talsalio.superior.utils.jobs.SyncJobCreator;

import e.a.a.a.f_2;

public class ViddukaApp extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        // The job creator is registered before SyncJob.schedule() runs.
        l.a(this).a(new SyncJobCreator());
        SyncJob.schedule();
        com.crashlytics.android.a_2.a_3 crashlyticsBuilder = new com.crashlytics.android.a_2.a_3();
        crashlyticsBuilder.a(false);

        // Initialize Fabric with the configured crashlytics kit.
        f_2.a(this, crashlyticsBuilder.a());
    }
}
