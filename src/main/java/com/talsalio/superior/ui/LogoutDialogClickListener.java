/*
 * Handles the logout dialog button by clearing app data in the background and then returning to
 * the start screen.
 */
package com.talsalio.superior.ui;

import android.content.DialogInterface;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivityDash dashActivity;
    LogoutDialogClickListener(MainActivityDash dashActivity) {
        this.dashActivity = dashActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // subscribeOn runs ClearAppDataAction on an io thread wherever it sits in the chain.
        // observeOn delivers completion to ExitToStartObserver on the main thread, where
        // activities are started.
        Completable.fromAction(new ClearAppDataAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ExitToStartObserver(this));
    }
}
