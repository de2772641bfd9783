package com.talsalio.superior.ui.purchases;

import android.view.View;

// Payment Amount Dialog Later Button Click Listener No payment done.
class NoPaymentClickListener implements View.OnClickListener{
    final PurchaseActivity activity;

    NoPaymentClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // LATER records "0". Since the amount is no longer empty, the next save goes to
        // confirmation without asking for payment again.
        activity.paymentAmount = "0";
    }

}
