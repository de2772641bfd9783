/*
 * On click, reloads the dashboard by calling loadDashboardData on the fragment's listener field.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;

class DashboardRefreshClickListener implements View.OnClickListener {

    final BusinessInsightsFragment  dashboard;
    DashboardRefreshClickListener( BusinessInsightsFragment  dashboard){
        this.dashboard=dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.listener.loadDashboardData();
    }
}
