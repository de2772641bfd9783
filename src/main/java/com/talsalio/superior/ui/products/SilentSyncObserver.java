/*
 * Runs the same failure check as the screen's sync observer but reports to a products fragment
 * through showMessage. A batch with any entry containing "N", or an error, produces the single
 * failure message.
 */
package com.talsalio.superior.ui.products;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class SilentSyncObserver implements Observer<ArrayList<String>> {

    final ProductsFragment syncHost;

    SilentSyncObserver(ProductsFragment fragment) {
        this.syncHost = fragment;
    }

    /**
     * The subscription is not kept, so nothing here ends it when the fragment goes away.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(ArrayList<String> stringArrayList) {
        // Every batch is logged, whether it failed or not.
        Log.e("Observer Sync", "onNext: " + stringArrayList);
        boolean failed = false;
        for (String s : stringArrayList) {
            if (s.contains("N"))
                failed = true;
        }
        if (failed) {
            syncHost.showMessage("Synchronizing failed.Check your Internet Connection and try again");
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Observer Sync", "onError: " + e.getMessage());
        syncHost.showMessage("Synchronizing failed.Check your Internet Connection and try again");
    }

    @Override
    public void onComplete() {
        Log.e("Observer Sync", "onComplete: ");
    }

}
