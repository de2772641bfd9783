/*
 * Receives CustomerFragment's sync results as lists of strings and logs every event. It shows the
 * failure message once per list if any string contains "N". For example, a list of three strings
 * where two contain "N" gives one message, not two. Subscriptions go into the fragment's
 * disposables.
 */
package com.talsalio.superior.ui.customer;

import android.util.Log;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Reports sync results by string values; an error shows the same failure message.
 */
class SyncObserver implements io.reactivex.Observer<ArrayList<String>> {
    final CustomerFragment fragment;

    SyncObserver(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(ArrayList<String> strings) {
        Log.e("Observer Sync", "onNext: " + strings);

        boolean found = false;
        // found only ever turns true, so the message appears at most once per list however many
        // strings match.
        for (String result : strings) {
            if (result.contains("N")) {
                found = true;
            }

        }
        if (found) {
            fragment.showMessage("Synchronizing failed.Check your Internet Connection and try again");

        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Observer Sync", "onError: " + e.getMessage());
        fragment.showMessage("Synchronizing failed.Check your Internet Connection and try again");
    }

    @Override
    public void onComplete() {
        Log.e("Observer Sync", "onComplete: ");
    }
}
