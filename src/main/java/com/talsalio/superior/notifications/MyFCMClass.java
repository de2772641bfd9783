/*
 * Receives Firebase Cloud Messaging pushes. For each one with a data payload, it posts a system
 * notification that opens NotificationActivity and stores a copy in the local notification table
 * on a background thread. onMessageReceived routes on the data "type" key. Order, sale, purchase
 * and create_product keep their type when stored, other types are stored as "general", and a
 * missing type is saved and shown through showGeneralNotification. Types containing "product" also
 * start a SyncManager3 sync against the SuperiorApi client. A message with only a notification
 * block is just logged.
 */
package com.talsalio.superior.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.ui.notifications.NotificationActivity;
import com.talsalio.superior.utils.SyncManager3;

import java.text.SimpleDateFormat;
import java.util.Map;

//Google firebase for push notifications 
public class MyFCMClass extends FirebaseMessagingService {
    /**
     * Tag used by every Log.e call in this class.
     */
    private final String logTag = "JSA-FCM";

    /**
     * Builds and posts a notification on the "vidduka_fcm_general_notification" channel. It
     * differs from showDataNotification only in the channel id and in taking title and message as
     * arguments instead of reading them from the data map.
     */
    private void showGeneralNotification(String title, String message) {
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. FLAG_ONE_SHOT
        // lets this intent fire only once, so a tap opens NotificationActivity a single time.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this,NotificationActivity.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The channel id here must match the channel created below, because on API 26+ a
        // notification posted to a channel that does not exist is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "vidduka_fcm_general_notification");
        builder.setContentTitle(title)
                .setSmallIcon(R.mipmap.nanologo)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(contentIntent);
        builder.build();
        Notification notification = builder.build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Channels exist only from API 26 (O). Calling createNotificationChannel with an id that
        // already exists leaves the user's settings for it as they are, so creating it on every
        // message does not reset them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("vidduka_fcm_general_notification", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }

        // With the fixed id 0, each new notification from either method replaces the one currently
        // shown instead of stacking.
        notificationManager.notify(0, notification);
    }

    /**
     * SaveNotificationTask formats the time with this pattern when it runs, giving a 19-character
     * local timestamp of year-month-day hours:minutes:seconds. A fresh SimpleDateFormat per call
     * keeps this non-thread-safe formatter from being shared between worker threads. The insert
     * runs on a new thread, so this method returns at once. The service is passed both as owner
     * and as Context.
     */
    private void saveNotification(String title, String message, String type)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        new Thread(new SaveNotificationTask(this, MyFCMClass.this,title,message,type,sdf)).start();
    }

    /**
     * Works like showGeneralNotification, but posts on the "vidduka_fcm_notification" channel and
     * reads the title and message from the data keys "title" and "message".
     */
    private void showDataNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String message = data.get("message");
        String type = data.get("type");

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this,NotificationActivity.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "vidduka_fcm_notification");
        builder.setContentTitle(title)
                .setSmallIcon(R.mipmap.nanologo)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(contentIntent);
        builder.build();
        Notification notification = builder.build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("vidduka_fcm_notification", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(0, notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The notification block is only logged. All work below depends on the data payload, so a
        // message with an empty data map does nothing else.
        if (remoteMessage.getNotification() != null) {
            Log.e(logTag, "Title: " + remoteMessage.getNotification().getTitle());
            Log.e(logTag, "Body: " + remoteMessage.getNotification().getBody());

        }
        if (remoteMessage.getData().size() > 0) {
            Log.e(logTag, "Data: " + remoteMessage.getData());
            // A data payload without a "type" key goes to the else branch, which saves and shows
            // it as "general".
            if(remoteMessage.getData().get("type")!=null)
            {
                // Any type containing "product", including "create_product", starts a sync here,
                // before the switch below and separately from it. A failure is logged and does not
                // stop the switch.
                if(remoteMessage.getData().get("type").contains("product"))
                {
                    try{
                        Log.e(logTag, "onMessageReceived: product created");
                        // The executor lambda runs each submitted Runnable on its own new Thread.
                        SyncManager3.init(RetrofitProvider.getClient(MyFCMClass.this).create(SuperiorApi.class), runn -> new Thread(runn).start(),MyFCMClass.this)
                                .startSync();
                    }catch (Exception e)
                    {
                        Log.e(logTag, "onMessageReceived: "+e.getMessage() );
                    }

                }
                // A String switch compares with equals, so these matches are exact and
                // case-sensitive. The contains check above is the only substring match.
                switch(remoteMessage.getData().get("type"))
                {
                    // Order, sale and purchase messages are shown, then saved under their own type
                    // value.
                    case "order":
                    case "sale":
                    case "purchase":
                        showDataNotification(remoteMessage);
                        saveNotification(remoteMessage.getData().get("title"),remoteMessage.getData().get("message"),remoteMessage.getData().get("type"));
                        break;
                    // Shown and saved like the cases above, then a sync is started. This type also
                    // matched the "product" check above.
                    case  "create_product":
                        showDataNotification(remoteMessage);
                        saveNotification(remoteMessage.getData().get("title"),remoteMessage.getData().get("message"),remoteMessage.getData().get("type"));
                        try{
                            Log.e(logTag, "onMessageReceived: product created");
                            SyncManager3.init(RetrofitProvider.getClient(MyFCMClass.this).create(SuperiorApi.class), runn -> new Thread(runn).start(),MyFCMClass.this)
                                    .startSync();
                        }catch (Exception e)
                        {
                            Log.e(logTag, "onMessageReceived: "+e.getMessage() );
                        }
                        break;
                    // Other types are stored as "general", using the title and body of the
                    // notification block. If that block is absent, the data title and message
                    // are stored instead.
                    default:
                        // The empty catch discards any failure while showing or saving, so it does
                        // not propagate out of onMessageReceived.
                        try {
                            if (remoteMessage != null) {
                                showDataNotification(remoteMessage);
                                RemoteMessage.Notification notificationBlock = remoteMessage.getNotification();
                                saveNotification(notificationBlock != null ? notificationBlock.getTitle() : remoteMessage.getData().get("title"), notificationBlock != null ? notificationBlock.getBody() : remoteMessage.getData().get("message"),"general");
                            } else {
                                showGeneralNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                            }
                        }catch (Exception e)
                        {}
                        break;
                }
            }
            else
            {
                // Without a type, the data title and message are saved as "general" first, then
                // shown on the general channel. An exception in either step is discarded.
                try {
                    saveNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("message"),"general");
                    showGeneralNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("message"));
                }catch (Exception e)
                {}
            }
        }
    }


}
