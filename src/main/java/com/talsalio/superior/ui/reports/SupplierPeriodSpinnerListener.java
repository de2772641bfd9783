/*
 * Period spinner handler for PurchasesPerSupplierReportActivity. It forwards the chosen
 * periodOptions label to onPeriodSelected and then returns dateSpinner to position.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;
import android.widget.AdapterView;

class SupplierPeriodSpinnerListener implements AdapterView.OnItemSelectedListener {
    final int position;
    final PurchasesPerSupplierReportActivity activity;

    SupplierPeriodSpinnerListener(PurchasesPerSupplierReportActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Setting the selection back to position can trigger this method again, and that call
        // stops here.
        if (i == position)
            return;
        activity.onPeriodSelected(activity.periodOptions.get(i));
        activity.dateSpinner.setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
