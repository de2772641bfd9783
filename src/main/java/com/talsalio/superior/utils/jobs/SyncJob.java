/*
 * Runs as a periodic background job that counts receipts not yet synchronized and, through
 * ScheduledSyncObserver, either syncs them or posts a reminder notification. schedule() registers
 * the request under the tag that SyncJobCreator maps back to this class. onRunJob sets the context
 * and database fields before starting the count, because UnsyncedCountAction and the observer read
 * both from the job. showReminder is called by the observer when receipts are pending but there is
 * no connection.
 */
package com.talsalio.superior.utils.jobs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.utils.BroadcastReceivers.SyncNotificationClickListener;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SyncJob extends Job {

    /**
     * Null until onRunJob opens it; UnsyncedCountAction reads it as job.database.
     */
    Local_Db database;
    /** getContext() of this job, for ScheduledSyncObserver (Job.getContext is protected). */
    Context context;

    public static void schedule() {
        // The tag must equal the one SyncJobCreator recognizes. The period is 45 minutes with a
        // 5-minute flex window, and setUpdateCurrent replaces an existing request with this tag,
        // so calling schedule again on each boot does not stack jobs.
        new JobRequest.Builder("job_tag")
                .setPeriodic(TimeUnit.MINUTES.toMillis(45L), TimeUnit.MINUTES.toMillis(5L))
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    final void showReminder() {
        Intent intent = new Intent(getContext(), SyncNotificationClickListener.class);
        // Tapping the notification sends a broadcast to SyncNotificationClickListener, which tries
        // the sync again.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // From API 26 a notification shows only on an existing channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("vidduka_sync_reminder", "Synchronization reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(getContext(), "vidduka_sync_reminder")
                .setContentTitle("Synchronization Reminder")
                .setContentText("You have unsynchronized sales.Kindly synchronize now.")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.nanologo)
                .setOnlyAlertOnce(true)
                .setColor(Color.RED)
                .setColorized(true);
        
        Notification localNotification = notification.build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        // A fresh random id on each call means every reminder is posted as a separate notification
        // rather than replacing the previous one.
        notificationManager.notify(new Random().nextInt(), localNotification);
    }

    @Override
    protected Result onRunJob(Params params) {
        context = getContext();
        database = Local_Db.getInstance(context);
        final int[] counter = new int[1];
        // Count unsynchronized records, then either sync or show a reminder
        Completable.fromAction(new UnsyncedCountAction(this, counter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScheduledSyncObserver(this, counter));
        Log.e("Schedule Job Run","onRunJob: ");
        // SUCCESS is returned as soon as the count is subscribed; the count, and then the sync or
        // reminder, finish later on their own threads.
        return Result.SUCCESS;
    }
}
