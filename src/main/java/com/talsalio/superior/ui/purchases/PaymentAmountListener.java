/*
 * Stores the amount typed in the payment dialog on the activity and reruns validateAndConfirm,
 * which shows the purchase confirmation once the amount is non-empty.
 */
package com.talsalio.superior.ui.purchases;

// Payment Amount Save Button Click Listener
class PaymentAmountListener implements
        com.yarolegovich.lovelydialog.LovelyTextInputDialog.OnTextInputConfirmListener{
    final PurchaseActivity activity;

    PaymentAmountListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextInputConfirmed(String text) {
        activity.paymentAmount = text;
        activity.validateAndConfirm();
    }
}
