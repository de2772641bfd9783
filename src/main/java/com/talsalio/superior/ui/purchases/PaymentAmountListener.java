package com.talsalio.superior.ui.purchases;

// Payment Amount Save Button Click Listener
class PaymentAmountListener implements
        c.g.a.h_2.b_2{
    final PurchaseActivity activity;

    PaymentAmountListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String text) {
        // The amount is stored first so that validateAndConfirm shows the confirmation instead of
        // this dialog again.
        activity.paymentAmount = text;
        activity.validateAndConfirm();
    }
}
