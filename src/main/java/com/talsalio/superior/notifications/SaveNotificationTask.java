/*
 * Runnable that inserts one notification row into the local database, stamped with the time it
 * runs rather than the time it was queued.
 */
package com.talsalio.superior.notifications;

import android.content.Context;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.NotificationMessages;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class SaveNotificationTask implements Runnable {
    final MyFCMClass service;
    final Context context;
    final String title;
    final String message;
    final String type;
    final SimpleDateFormat dateFormat;

    SaveNotificationTask(MyFCMClass service, Context context, String title, String message, String type, SimpleDateFormat dateFormat) {
        this.service = service;
        this.context = context;
        this.title = title;
        this.message = message;
        this.type = type;
        this.dateFormat = dateFormat;
    }

    @Override
    public void run() {
        // The timestamp is taken when run() starts on the worker thread, using the pattern
        // supplied by MyFCMClass.saveNotification.
        String now = dateFormat.format(Calendar.getInstance().getTime());
        // This runs on the thread started in MyFCMClass.saveNotification, so the database write
        // stays off the thread that received the message.
        Local_Db.getInstance(context).getNotificationDao()
                .insertNotification(new NotificationMessages(0, title, message, type, now, false));
    }
}
