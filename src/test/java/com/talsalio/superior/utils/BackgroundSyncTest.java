/*
 * Checks the background paths that push unsynced sales: the periodic job, the alarm set on boot,
 * and the sales worker. Each test makes one unsynced sale, triggers one path, and waits until Room
 * marks the receipt sent and the server lists one sale. Going offline is simulated by clearing the
 * active network info, and the saved info is restored before the sync is expected to work.
 */
package com.talsalio.superior.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.talsalio.superior.models.BasicProduct;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The background syncs: SyncJob that ViddukaApp schedules through SyncJobCreator, and the alarm set on boot. */
public class BackgroundSyncTest extends SyncTestBase {

    @Test
    public void theScheduledJobPushesUnsyncedSalesWhenOnline() throws Exception {
        String receipt = unsyncedSale("Tea 250g");

        assertEquals(Job.Result.SUCCESS, runScheduledJob());
        idleUntil("the job's sync", () -> synced(receipt));

        assertEquals(1, api().getSalesList(token()).execute().body().size());
    }

    @Test
    public void offlineTheJobPostsAReminderWhoseTapSyncsOnceOnline() throws Exception {
        String receipt = unsyncedSale("Coffee 100g");
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the job still reports success, but instead of pushing it posts a
        // reminder notification, and the sale stays unsent on both sides.
        shadowOf(network).setActiveNetworkInfo(null);

        assertEquals(Job.Result.SUCCESS, runScheduledJob());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        idleUntil("the reminder", () -> !shadowOf(manager).getAllNotifications().isEmpty());

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals("Synchronization Reminder", shadowOf(shown.get(0)).getContentTitle().toString());
        assertFalse(synced(receipt));
        assertEquals(0, api().getSalesList(token()).execute().body().size());

        shadowOf(network).setActiveNetworkInfo(online);
        // Sending the notification's content intent stands for the user's tap, now with the
        // network back.
        shown.get(0).contentIntent.send();
        idleUntil("the sync from the reminder", () -> synced(receipt));
        assertEquals(1, api().getSalesList(token()).execute().body().size());
    }

    @Test
    public void afterABootTheRepeatingAlarmSyncsTheUnsyncedSales() throws Exception {
        String receipt = unsyncedSale("Milk 500ml");
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper lets the boot receiver run and set the alarm before the alarm is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // The alarm repeats every 45 minutes and targets SyncAlarmReceiver. It is set while
        // offline, and nothing syncs until it fires.
        assertEquals(TimeUnit.MINUTES.toMillis(45), alarm.getIntervalMs());
        assertEquals(SyncAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertFalse(synced(receipt));

        shadowOf(network).setActiveNetworkInfo(online);
        shadowOf(alarms).fireAlarm(alarm);
        idleUntil("the alarm's sync", () -> synced(receipt));
        assertEquals(1, api().getSalesList(token()).execute().body().size());
    }

    @Test
    public void theSalesWorkerPushesTheUnsyncedSales() throws Exception {
        String receipt = unsyncedSale("Bread 400g");

        // Nothing waits after this call, so the push must be complete when runWorker returns.
        runWorker(SalesPostWorker.class);

        assertTrue(synced(receipt));
        assertEquals(1, api().getSalesList(token()).execute().body().size());
    }

    /** A logged-in user with one product pulled into Room and one sale of it not yet sent. */
    private String unsyncedSale(String product) throws Exception {
        logIn();
        BasicProduct p = serverProduct(product, "120", 10);
        onIo(() -> SyncManager.getInstance(app).pull());
        return localSale(p.getId(), "1", "120");
    }

    /** Runs the request ViddukaApp scheduled the way the platform's job service does, through the registered creator. */
    private Job.Result runScheduledJob() throws Exception {
        // Exactly one request must carry "job_tag", and it must be periodic at 45 minutes. It is
        // run on the IO thread through JobProxy.Common with the request's own job id, and its
        // Job.Result is returned.
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag("job_tag");
        assertEquals(1, requests.size());
        JobRequest request = requests.iterator().next();
        assertTrue(request.isPeriodic());
        assertEquals(TimeUnit.MINUTES.toMillis(45), request.getIntervalMs());
        return onIo(() -> new JobProxy.Common(app, new JobCat("SyncJobTest"), request.getJobId())
                .executeJobRequest(request, null));
    }

    private boolean synced(String receipt) {
        // A receipt counts as sent when its synch_status equals 1.
        return numberNow("SELECT synch_status FROM Receipts WHERE id = ?", receipt) == 1;
    }
}
