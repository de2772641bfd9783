/*
 * Starts the LoadFragment activity from the dashboard fragment. The intent carries the string
 * extra FragmentToOpen set to customersFragment. The products listener uses the same key with
 * another value.
 */
package com.talsalio.superior.ui.reports;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.other.LoadFragment;

class DashboardCustomersClickListener implements View.OnClickListener {

    final BusinessInsightsFragment  dashboard;
    DashboardCustomersClickListener( BusinessInsightsFragment  dashboard){

        this.dashboard=dashboard;

    }

    @Override
    public void onClick(View v) {

        Intent i=new Intent(dashboard.context, LoadFragment.class);
        i.putExtra("FragmentToOpen","customersFragment");
        dashboard .startActivity(i);

    }
}
