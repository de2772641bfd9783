/*
 * Ends the cacheProducts chain on the main thread by logging success or the error message; it
 * keeps no Disposable, so the work cannot be cancelled here.
 */
package com.talsalio.superior.utils;

import android.util.Log;

public final class ImageSaveObserver implements io.reactivex.CompletableObserver {
    ImageSaveObserver() {
    }

    @Override
    public void onComplete() {
        Log.e("Saving Image ", "Success");
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Completable Error", "--" + e.getMessage());
    }
}
