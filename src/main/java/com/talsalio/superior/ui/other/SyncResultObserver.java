/*
 * RxJava observer for SyncManager status lists. It tells the user the outcome through the
 * AlertActivity it reaches via its SyncStartListener, then finishes that activity. Both onNext and
 * onError end in finish(), while onComplete only logs.
 */
package com.talsalio.superior.ui.other;

import android.util.Log;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class SyncResultObserver implements io.reactivex.Observer<ArrayList<String>> {
    final SyncStartListener syncSubscriber;

    SyncResultObserver(SyncStartListener syncSubscriber) {
        this.syncSubscriber = syncSubscriber;
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(ArrayList<String> s) {
        Log.e("Observer Sync", "onNext: " + s);
        boolean isError = false;
        // One entry containing the letter N anywhere marks the whole list failed: ["x", "xN"]
        // gives the failure toast. An empty list counts as success.
        for (String value : s) {
            if (value.contains("N")) {
                isError = true;
            }
        }
        if (!isError) {
            this.syncSubscriber.activity.showToast("Your vidduka sales synchronized successfully");
        } else {
            this.syncSubscriber.activity.showToast("Synchronizing failed.Check your Internet Connection and try again");
        }
        this.syncSubscriber.activity.finish();
        Log.e("Observable On Next", "onNext: Error  " + isError);
    }

    /**
     * Errors are logged and a failure toast is shown, then the activity finishes.
     */
    public void onError(Throwable e) {
        Log.e("Observer Sync", "onError: " + e.getMessage());
        // Shows the same failure text as a failed onNext, so the user cannot tell a stream error
        // from a reported failure.
        this.syncSubscriber.activity.showToast("Synchronizing failed.Check your Internet Connection and try again");
        this.syncSubscriber.activity.finish();
    }

    public void onComplete() {
        Log.e("Observer Sync", "onComplete: ");
    }
}
