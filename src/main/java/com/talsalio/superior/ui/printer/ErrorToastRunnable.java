/*
 * Shows the error message passed on by ErrorObserver as a long toast on DeviceList and logs it.
 * Any exception raised while showing the toast is caught and logged instead of propagating.
 */
package com.talsalio.superior.ui.printer;

import android.util.Log;
import android.widget.Toast;

class ErrorToastRunnable implements Runnable {
    final ErrorObserver parent;
    final Throwable error;

    ErrorToastRunnable(ErrorObserver parent, Throwable error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            // getMessage() may be null, in which case the toast reads Something went wrong null.
            Toast.makeText(parent.deviceList, "Something went wrong " + error.getMessage(), Toast.LENGTH_LONG).show();
            Log.e(DeviceList.TAG, "run: exception " + error.getMessage());
        } catch (Exception ex) {
            Log.e(DeviceList.TAG, "run: exception " + ex.getMessage());
        }
    }
}
