/*
 * Turns a spinner choice into a period selection on CustomerSalesReportActivity, then moves the
 * spinner back to the fixed item at position, so the same option can be chosen again.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;
import android.widget.AdapterView;

class CustomerSalesSpinnerListener implements AdapterView.OnItemSelectedListener {

    final CustomerSalesReportActivity activity;
    final int position;


    CustomerSalesSpinnerListener(CustomerSalesReportActivity customerSalesReportActivity, int position) {
        activity = customerSalesReportActivity;
        this.position = position;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

        // Setting the selection back to position fires this callback again with i equal to
        // position; this return stops that second call from selecting anything.
        if (i == position) return;
        activity.selectPeriod(activity.periodOptions.get(i));
        activity.datePeriodSpinner.setSelection(position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
