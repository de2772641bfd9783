/*
 * Starts the LoadFragment activity from the dashboard fragment. The intent carries the string
 * extra FragmentToOpen set to productsFragment, the same key the customers listener uses.
 */
package com.talsalio.superior.ui.reports;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.other.LoadFragment;

class DashboardProductsClickListener implements View.OnClickListener {

    final BusinessInsightsFragment  dashboard;
    DashboardProductsClickListener( BusinessInsightsFragment  dashboard){

        this.dashboard=dashboard;

    }

    @Override
    public void onClick(View v) {

        Intent i=new Intent(dashboard.context, LoadFragment.class);
            i.putExtra("FragmentToOpen","productsFragment");
            dashboard .startActivity(i);

    }
}
