package com.talsalio.superior.utils;

import android.util.Log;

/**
 * Only logs how the image-processing task ended. Nothing is retried.
 */
public final class ImageSaveObserver implements e.b.c_2 {
    ImageSaveObserver() {
    }

    @Override
    public void onComplete() {
        Log.e("Saving Image ", "Success");
    }

    @Override
    public void onSubscribe(e.b.b.b_2 d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Completable Error", "--" + e.getMessage());
    }
}
