/*
 * Spinner listener that passes the label at the chosen index in activity.list to onPeriodSelected,
 * then moves the spinner back to the index it was built with.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;
import android.widget.AdapterView;

class PurchasesSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PurchasesPerProductReportActivity activity;
    final int position;
    PurchasesSpinnerListener(PurchasesPerProductReportActivity activity,int position){
        super();
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The initial selection and the reset below both arrive at position and are ignored here.
        if(pos == position){
            return;
        }
        activity.onPeriodSelected(activity.list.get(pos));
        activity.dateSpinner.setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
