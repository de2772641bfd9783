package com.talsalio.superior.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The repeating alarm InternetBroadcastReceiver sets on boot (every 45 minutes): counts the
 * unsynced receipts off the main thread (SyncCountTask); ScheduleSyncObserver then logs the result
 * and, when there are any, starts a sync if the device is online and a user is logged in.
 */
public class SyncAlarmReceiver extends BroadcastReceiver {
    Local_Db database;
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context.getApplicationContext();
        database = Local_Db.getInstance(this.context);
        final int[] counts = new int[1];
        Completable.fromAction(new SyncCountTask(this, counts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScheduleSyncObserver(this, counts));
    }
}
