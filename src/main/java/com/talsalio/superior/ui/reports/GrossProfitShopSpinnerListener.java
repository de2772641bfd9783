/*
 * Handles picks in the shop report's period spinner: a position other than the fixed one hands
 * that periodOptions entry to onPeriodSelected and then puts the spinner back on the fixed
 * position.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;
import android.widget.AdapterView;

class GrossProfitShopSpinnerListener implements AdapterView.OnItemSelectedListener {

    final GrossProfitPerShopReportActivity activity;
    final int position;

    GrossProfitShopSpinnerListener(final GrossProfitPerShopReportActivity activity, final int position) {

        this.activity = activity;
        this.position = position;

    }


    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

        // Besides ignoring the fixed entry, this stops the repeat call that setSelection below
        // triggers with this.position.
        if (position == this.position) {
            return;
        }

        this.activity.onPeriodSelected(activity.periodOptions.get(position));
        this.activity.periodSpinner.setSelection(this.position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }
}
