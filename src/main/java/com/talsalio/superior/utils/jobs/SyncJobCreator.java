/*
 * Maps the job library's tag back to a job instance: "job_tag" builds a new SyncJob, and any other
 * tag yields null.
 */
package com.talsalio.superior.utils.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class SyncJobCreator implements JobCreator {
    @Override
    public Job create(String tag) {
        switch (tag) {
            case "job_tag":
                return new SyncJob();
            default:
                return null;
        }
    }
}
