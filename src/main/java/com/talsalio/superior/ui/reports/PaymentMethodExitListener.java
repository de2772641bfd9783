/*
 * Dialog button handler that finishes the SalesPerPaymentMethod screen given at construction,
 * whichever button was pressed.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class PaymentMethodExitListener implements DialogInterface.OnClickListener {

    final SalesPerPaymentMethod  method;
    PaymentMethodExitListener(SalesPerPaymentMethod  method){

        this.method=method;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        method.finish();

    }
}
