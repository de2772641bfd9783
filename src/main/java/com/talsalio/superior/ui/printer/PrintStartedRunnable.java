/*
 * Runs on the UI thread after ConnectRunnable connects: it shows a toast, prints through the
 * activity and then finishes it, so print() runs before the activity closes.
 */
package com.talsalio.superior.ui.printer;

import android.widget.Toast;

class PrintStartedRunnable implements Runnable {
    final ConnectRunnable parent;

    PrintStartedRunnable(ConnectRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.activity.getApplicationContext(), "Printing in Progress", Toast.LENGTH_SHORT).show();
        parent.activity.print();
        parent.activity.finish();
    }
}
