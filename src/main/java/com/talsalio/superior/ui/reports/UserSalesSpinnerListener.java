/*
 * Reacts to a period chosen in the user sales spinner. Any entry other than the fixed position
 * given at construction goes to onPeriodSelected, and the spinner is then set back to that
 * position.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;
import android.widget.AdapterView;

class UserSalesSpinnerListener implements AdapterView.OnItemSelectedListener {

    final UserSalesReportActivity  activity;
    final int  position;
    UserSalesSpinnerListener( UserSalesReportActivity activity,int  position){

        this.activity=activity;
        this.position=position;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The callback that setSelection below triggers for the fixed position returns here, so
        // the period is not applied twice.
        if(position==this.position){
            return;
        }

         // The spinner index is used directly on the activity's periods list, so both must be in
         // the same order.
         activity. onPeriodSelected(activity.periods.get(position));
        activity.periodSpinner.setSelection(this.position);


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
