package com.talsalio.superior.ui.purchases;

// Payment Amount Input Validator
class PaymentInputValidator implements com.yarolegovich.lovelydialog.LovelyTextInputDialog.TextFilter{
    final PurchaseActivity activity;

    PaymentInputValidator(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean check(String text) {
        // Accepts one or more digits, optionally followed by a dot and more digits. Empty text fails,
        // while "12.50" passes.
        return text.matches("\\d+(\\.\\d+)?");
    }
}
