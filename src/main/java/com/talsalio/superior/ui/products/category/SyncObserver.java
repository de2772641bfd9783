/*
 * Watches SyncManager status after a successful save in ProductCategory and acts only when the
 * stream ends. Completion reloads the category list, and an error closes the activity, both
 * through the callback's listener.
 */
package com.talsalio.superior.ui.products.category;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class SyncObserver implements Observer<ArrayList<String>> {
    final AddCategoryCallback callback;

    SyncObserver(AddCategoryCallback categoryCallback) {
        callback = categoryCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ArrayList<String> strings) {
        for (String s : strings) {
            if (s.contains("N"))
                ;
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Observer Sync", "onError: " + e.getMessage());
        callback.listener.activity.finish();
    }

    @Override
    public void onComplete() {
        Log.e("Observer Sync", "onComplete: ");
        callback.listener.activity.loadCategories();
    }
}
