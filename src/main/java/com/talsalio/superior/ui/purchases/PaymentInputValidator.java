package com.talsalio.superior.ui.purchases;

// Payment Amount Input Validator
class PaymentInputValidator implements com.yarolegovich.lovelydialog.LovelyTextInputDialog.TextFilter{
    final PurchaseActivity activity;

    PaymentInputValidator(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean check(String text) {
        // Accepts one or more word characters only. Empty text fails, and so does "12.50" because
        // of the dot.
        return text.matches("\\w+");
    }
}
