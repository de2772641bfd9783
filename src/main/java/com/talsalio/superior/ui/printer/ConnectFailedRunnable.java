/*
 * Runs on the UI thread after a Bluetooth connection attempt fails: it shows a short toast,
 * reveals the activity's error view and hides its progress and status views.
 */
package com.talsalio.superior.ui.printer;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class ConnectFailedRunnable implements Runnable {
    final PrintActivity activity;

    ConnectFailedRunnable(PrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), "Cannot establish connection", Toast.LENGTH_SHORT)
                .show();
        activity.errorView.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.GONE);
        activity.statusView.setVisibility(View.GONE);
        // Logs how many printers the activity holds, to help diagnose the failed connection.
        Log.e(activity.tag, "run: Printer size" + activity.printers.size());
        activity.printers.size();
    }
}
