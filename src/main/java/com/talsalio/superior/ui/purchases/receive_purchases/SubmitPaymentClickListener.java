/*
 * Handles the submit button on the payment screen and picks one of three outcomes from the
 * activity's amounts.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.utils.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

final class SubmitPaymentClickListener implements View.OnClickListener {
    final PurchasePaymentActivity activity;


    SubmitPaymentClickListener(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // If amountDue is zero or less, no payment has been recorded, so only a snackbar is shown.
        if (this.activity.getAmountDue() > (float)0) {
            // When amountPaid is still positive, the user must confirm through the dialog. When it
            // is zero or below (for example, a cost of 500 fully covered by payments of 500),
            // computeBalance(true) runs directly.
            if (this.activity.getAmountPaid() > (float) 0) {
                AlertDialog.Builder builder = (new AlertDialog.Builder(this.activity));
                builder.setTitle("Pending Balance ");
                StringBuilder message = (new StringBuilder()).append("There is a balance of ");
                CurrencyFormatter formatter = CurrencyFormatter.getInstance();
                String balance = formatter.formatCurrency(this.activity.getAmountPaid());
                builder.setMessage(message.append(balance).append(".Do you what add it as a debt to this customer?").toString());
                // YES reaches computeBalance(true) through DebtConfirmClickListener. No does
                // nothing, and the dialog just closes.
                builder.setPositiveButton("YES", new DebtConfirmClickListener(this));
                builder.setNegativeButton("No", NoOpDialogClickListener.instance);
                Dialog dialog = builder.create();
                // This throws if builder.create() returned null.
                Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
                dialog.show();
            } else {
                this.activity.computeBalance(true);
            }
        } else {
            Snackbar snackbar = Snackbar.make(it, "No payment made.Kindly add a payment", Snackbar.LENGTH_SHORT).setAction("Action", null);
            snackbar.show();
        }

    }
}
