/*
 * Observes a Completable started from DeviceList. Completion closes the screen. An error is logged
 * and then shown as a toast, by posting ErrorToastRunnable to the UI thread, because the callback
 * may arrive on another thread.
 */
package com.talsalio.superior.ui.printer;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class ErrorObserver implements CompletableObserver {
    final DeviceList deviceList;

    ErrorObserver(DeviceList deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public void onComplete() {
        deviceList.finish();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Device List", "Error =" + e.getMessage());
        deviceList.runOnUiThread(new ErrorToastRunnable(this, e));
    }

    /**
     * The Disposable is not kept, so the subscription cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }
}
