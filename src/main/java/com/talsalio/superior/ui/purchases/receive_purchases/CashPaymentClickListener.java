/*
 * Click handler that opens the activity's payment fragment for the current purchase, passing the
 * code "c" and amountPaid as text (250.0f is passed as "250.0").
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.view.View;

final class CashPaymentClickListener implements View.OnClickListener {
    final PurchasePaymentActivity activity;


    CashPaymentClickListener(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.showPaymentFragment(this.activity.getPurchaseId(), "c", String.valueOf(this.activity.getAmountPaid()));
    }
}
