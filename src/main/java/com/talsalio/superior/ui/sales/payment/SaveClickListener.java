/*
 * Click handler on the payment screen that passes false to the activity's refreshCustomer and
 * ignores the clicked view.
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    final PaymentActivity activity;

    SaveClickListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(View view) {
        // Save delegates wholly to refreshCustomer.
        this.activity.refreshCustomer(false);
    }
}
