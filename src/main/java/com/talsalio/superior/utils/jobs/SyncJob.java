package com.talsalio.superior.utils.jobs;

import android.app.Notification;
import android.app.PendingIntent;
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

/**
 * SyncJobCreator builds this for "job_tag", so the tag in schedule must match it.
 */
public class SyncJob extends Job {

    Local_Db database;

    public static void schedule() {
        // The two values are 2,700,000 ms and 300,000 ms.
        new JobRequest.Builder("job_tag")
                .b(TimeUnit.MINUTES.toMillis(45L), TimeUnit.MINUTES.toMillis(5L))
                .a(true)
                .a()
                .E();
    }

    /**
     * Tapping the notification broadcasts to SyncNotificationClickListener. Request code 0 means
     * every reminder shares one PendingIntent.
     */
    final void showReminder() {
        Intent intent = new Intent(b(), SyncNotificationClickListener.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(b(), 0, intent, 0);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(b())
                .c("Synchronization Reminder")
                .b("You have unsynchronized sales.Kindly synchronize now.")
                .a(true)
                .a(pendingIntent)
                .c(R.mipmap.nanologo)
                .c(true)
                .a(Color.RED)
                .b(true);
        
        Notification localNotification = notification.a();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(b());
        // A random id makes each reminder a new notification rather than an update of the last
        // one. Only a repeated id replaces an earlier notification.
        notificationManager.notify(new Random().nextInt(), localNotification);
    }

    @Override
    protected Result onRunJob(Params params) {
        // This must be set before the chain below, because UnsyncedCountAction reads job.database.
        database = Local_Db.getInstance(b());
        final int[] counter = new int[1];
        // Count unsynchronized records, then either sync or show a reminder
        Completable.fromAction(new UnsyncedCountAction(this, counter))
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(new ScheduledSyncObserver(this, counter));
        Log.e("Schedule Job Run","onRunJob: ");
        // SUCCESS is returned whatever the count or sync outcome. Nothing from the observer
        // reaches this result.
        return Result.SUCCESS;
    }
}
