/*
 * Closes the payment dialog when the floating action button is pressed.
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FabClickListener implements View.OnClickListener {
    final PaymentDialogFragment fragment;

    FabClickListener(PaymentDialogFragment paymentDialogFragment) {
        this.fragment = paymentDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // dismiss() closes the dialog window, and closeDialog() then hides the keyboard and pops
        // the payment_receive back-stack entry.
        this.fragment.dismiss();
        ((InputMethodManager) this.fragment.requireContext().getSystemService("input_method")).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        this.fragment.closeDialog();
    }
}
