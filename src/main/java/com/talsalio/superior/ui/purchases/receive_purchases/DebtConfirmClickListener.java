/*
 * Handles the positive button of the pending-balance dialog built by SubmitPaymentClickListener,
 * reaching the activity through that listener to call computeBalance(true).
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.DialogInterface;

final class DebtConfirmClickListener implements DialogInterface.OnClickListener {
    final  SubmitPaymentClickListener dialogOwner;


    DebtConfirmClickListener(SubmitPaymentClickListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialogOwner.activity.computeBalance(true);
    }
}
