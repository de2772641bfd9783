/*
 * Reacts to a period chosen in the report's spinner. Any entry other than the fixed position given
 * at construction is passed to applyPeriod, and the spinner is then set back to that position.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;
import android.widget.AdapterView;

class DailySalesReportSpinnerListener implements AdapterView.OnItemSelectedListener {

    final DailySalesReport  report;
    final int  position;
    DailySalesReportSpinnerListener( DailySalesReport  report,int  position){

        this.report=report;
        this.position=position;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The callback that setSelection below triggers for the fixed position returns here, so a
        // period is not applied a second time.
        if(position==this.position)
            return;
         // The spinner index is used directly on periodOptions, so the two must be in the same
         // order.
         report.applyPeriod( report.periodOptions.get(position));
        report.dateSpinner.setSelection( this.position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
