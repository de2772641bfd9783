/*
 * Watches sync status for the products screen. An emitted list counts as failed when any entry
 * contains the letter "N", and one toast is shown per failing batch however many entries match. An
 * error shows the same toast.
 */
package com.talsalio.superior.ui.products;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class ProductsSyncObserver implements Observer<ArrayList<String>> {

    final ProductsActivity activity;

    ProductsSyncObserver(ProductsActivity productsActivity) {
        this.activity = productsActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Storing the subscription lets the screen's onDestroy dispose it.
        activity.disposables.add(disposable);
    }

    @Override
    public void onNext(ArrayList<String> stringArrayList) {
        Log.e("Observer Sync", "onNext: " + stringArrayList);
        boolean failed = false;
        for (String s : stringArrayList) {
            if (s.contains("N"))
                failed = true;
        }
        if (failed) {
            activity.showToast("Synchronizing failed.Check your Internet Connection and try again");
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Observer Sync", "onError: " + e.getMessage());
        activity.showToast("Synchronizing failed.Check your Internet Connection and try again");
    }

    @Override
    public void onComplete() {
        // Completion only logs, so a successful sync shows no toast here.
        Log.e("Observer Sync", "onComplete: ");
    }
}
