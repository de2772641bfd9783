/*
 * Closes the dashboard activity by calling finish when the bound view is clicked.
 */
package com.talsalio.superior.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MainActivityDash dashActivity;

    FinishClickListener(MainActivityDash dashActivity) {
        this.dashActivity = dashActivity;
    }

    @Override
    public void onClick(View view) {
        dashActivity.finish();
    }
}
