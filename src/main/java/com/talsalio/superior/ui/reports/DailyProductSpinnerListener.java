/*
 * Spinner handler for the period choice in DailyProductSalesActivity. A new choice applies the
 * matching entry of periods only when a product is selected; otherwise a warning toast appears.
 * Either way the spinner is put back at its resting position.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import lib.toast.styled.Toasty;

class DailyProductSpinnerListener implements AdapterView.OnItemSelectedListener {
    final int position;
    final DailyProductSalesActivity activity;

    DailyProductSpinnerListener(DailyProductSalesActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Resetting the selection at the end can fire this method again with i equal to position,
        // and this return ends that round.
        if (i == position)
            return;
        // Both checks must pass: the product label must no longer contain the placeholder text,
        // and product must be non-null.
        if (!String.valueOf(activity.productView.getText()).contains("No Product Selected") && activity.product != null) {
            activity.applyPeriod(activity.periods.get(i));
        } else {
            Toasty.warning(activity.context, "You must select a product", Toast.LENGTH_LONG, true).show();
        }
        activity.dateSpinner.setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
