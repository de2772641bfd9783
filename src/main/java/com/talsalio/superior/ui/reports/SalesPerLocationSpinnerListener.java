/*
 * Period spinner handler for SalesPerLocationReportActivity. It passes the picked label from
 * periodOptions to onPeriodSelected and then snaps the spinner back to position.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;
import android.widget.AdapterView;

class SalesPerLocationSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SalesPerLocationReportActivity activity;
    final int position;

    SalesPerLocationSpinnerListener(SalesPerLocationReportActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The snap-back can fire this method again with i equal to position, and this guard
        // ignores that call.
        if (i == position)
            return;
        activity.onPeriodSelected(activity.periodOptions.get(i));
        activity.periodSpinner.setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
