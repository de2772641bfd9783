/*
 * Period spinner listener for the per-user report: choosing any index except the stored
 * placeholder position passes that period option to onPeriodSelected.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;
import android.widget.AdapterView;

class UserSpinnerListener implements AdapterView.OnItemSelectedListener {
    final GrossProfitPerUsersReportActivity usersActivity;
    final int position;

    UserSpinnerListener(GrossProfitPerUsersReportActivity grossProfitPerUsersReportActivity, int position) {
        usersActivity = grossProfitPerUsersReportActivity;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == position) {
            return;
        }
        usersActivity.onPeriodSelected(usersActivity.periodOptions.get(i));
        // Resetting fires this listener again with the placeholder index, which the early return
        // ignores, and lets the same option be chosen again.
        usersActivity.periodSpinner.setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
