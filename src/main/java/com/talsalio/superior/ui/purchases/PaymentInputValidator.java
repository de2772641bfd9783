package com.talsalio.superior.ui.purchases;

// Payment Amount Input Validator
class PaymentInputValidator implements c.g.a.h_2.c_2{
    final PurchaseActivity activity;

    PaymentInputValidator(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(String text) {
        // Accepts one or more word characters only. Empty text fails, and so does "12.50" because
        // of the dot.
        return text.matches("\\w+");
    }
}
