/*
 * Closes the payment amount dialog when its floating button is tapped, toggling the soft keyboard
 * and then popping the payment_receive back-stack entry through dismissWithResult.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FabClickListener implements View.OnClickListener {
    final PaymentAmountDialog owner;

    FabClickListener(PaymentAmountDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        InputMethodManager systemService = (InputMethodManager) owner.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        owner.dismissWithResult();
    }
}
