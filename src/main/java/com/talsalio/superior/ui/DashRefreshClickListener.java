/*
 * Starts a dashboard sync with the activity's context whenever the bound view is clicked.
 */
package com.talsalio.superior.ui;

import android.view.View;

class DashRefreshClickListener implements View.OnClickListener {
    final MainActivityDash dashActivity;
    DashRefreshClickListener(MainActivityDash activity) {
        this.dashActivity = activity;
    }
    @Override
    public void onClick(View view) {
        dashActivity.startSync(dashActivity.context);
    }
}
