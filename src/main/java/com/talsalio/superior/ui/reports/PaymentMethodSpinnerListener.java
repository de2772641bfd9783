/*
 * Reacts to a period chosen in the payment-method spinner. Any entry other than the fixed position
 * given at construction goes to onPeriodSelected, and the spinner is then set back to that
 * position.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;
import android.widget.AdapterView;

class PaymentMethodSpinnerListener implements AdapterView.OnItemSelectedListener {

    final int position;
    final SalesPerPaymentMethod  method;
    PaymentMethodSpinnerListener(SalesPerPaymentMethod  method,int  position){
        this.method=method;
        this.position=position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


        // The callback that setSelection below triggers for the fixed position returns here, so
        // the period is not applied twice.
        if (position == this.position) {
            return;
        }
        // The spinner index is used directly on periodOptions, so both must list periods in the
        // same order.
        method.onPeriodSelected(method.periodOptions.get(position));
        method.periodSpinner.setSelection(this.position);


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
