/*
 * Starts the DailySalesReport activity through the dashboard's stored context, not through the
 * fragment's own startActivity.
 */
package com.talsalio.superior.ui.reports;

import android.content.Intent;
import android.view.View;

class DashboardDailySalesClickListener implements View.OnClickListener {

    final BusinessInsightsFragment dashboard;
    DashboardDailySalesClickListener(BusinessInsightsFragment   dashboard){

        this.dashboard=dashboard;

    }
    @Override
    public void onClick(View v) {

        dashboard.context.startActivity(new Intent(dashboard.context, DailySalesReport.class));

    }
}
