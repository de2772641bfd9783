/*
 * Handler that, for any message delivered on its looper, refreshes the dashboard, scans its
 * stringItems markers and reports the resulting sync outcome.
 */
package com.talsalio.superior.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talsalio.superior.ui.auth.Login;

class DashboardHandler extends Handler {
    final MainActivityDash dashboard;

    DashboardHandler(MainActivityDash md, Looper looper) {
        super(looper);
        this.dashboard = md;
    }

    @Override
    public void handleMessage(Message msg) {
        MainActivityDash md = this.dashboard;

        // Both calls run on the handler's looper before the markers are read. The contents of msg
        // are ignored.
        md.syncServerData();
        md.observeSalesCount();

        // the last "N" or "S" marker in the list decides the result
        int redirect = 0;
        // Example: ["S","L","N"] starts Login at "L" and ends with redirect 1, so "N" is passed.
        // With no N or S, an empty string is passed. Each "L" starts Login again.
        for (String arg : md.stringItems) {
            if ("N".equals(arg)) {
                redirect = 1;
            } else if ("S".equals(arg)) {
                redirect = 2;
            } else if ("L".equals(arg)) {
                Intent loginIntent = new Intent(md.context, Login.class);
                md.startActivity(loginIntent);
            }
        }

        md.onSyncResult(redirect == 1 ? "N" : (redirect == 2 ? "S" : ""), md.context);
        super.handleMessage(msg);
    }
}
