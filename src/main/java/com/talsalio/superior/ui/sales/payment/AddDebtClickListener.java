/*
 * Handles the YES button of the pending balance dialog by asking the payment activity, reached
 * through the owning PostSalesClickListener, to compute the balance with true.
 */
package com.talsalio.superior.ui.sales.payment;

import android.content.DialogInterface;

final class AddDebtClickListener implements DialogInterface.OnClickListener {
    final PostSalesClickListener owner;

    AddDebtClickListener(PostSalesClickListener postSalesClickListener) {
        this.owner = postSalesClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.activity.computeBalance(true);
    }
}
