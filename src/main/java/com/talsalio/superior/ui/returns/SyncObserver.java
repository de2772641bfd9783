/*
 * Reports the outcome of a data sync started by ReturnModalFragment.syncData as a toast. Each
 * emitted list of status strings is checked for failures, and a stream error gets the same failure
 * toast.
 */
package com.talsalio.superior.ui.returns;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class SyncObserver implements Observer<ArrayList<String>> {
    final ReturnModalFragment fragment;

    SyncObserver(ReturnModalFragment returnModalFragment) {
        this.fragment = returnModalFragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept in the fragment's disposables, which onDestroy() disposes.
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(ArrayList<String> values) {
        Log.e("Observer Sync", "onNext: " + values);
        boolean error = false;
        for (String value : values) {
            // Any value containing "N" marks failure: ["Y", "N"] fails, while ["Y", "Y"] and an
            // empty list succeed.
            if (value.contains("N")) {
                error = true;
            }
        }
        if (!error) {
            fragment.showToast("Synch successfully");
        } else {
            fragment.showToast("Synchronizing failed.Check your Internet Connection and try again");

        }
        Log.e("Observable On Next", "onNext: Error  " + error);

    }

    @Override
    public void onError(Throwable e) {
        Log.e("Observer Sync", "onError: " + e.getMessage());
        fragment.showToast("Synchronizing failed.Check your Internet Connection and try again");

    }

    @Override
    public void onComplete() {
        Log.e("Observer Sync", "onComplete: ");

    }
}
