/*
 * Dialog positive-button handler that opens BackEntryFragment for the given
 * ReceiptDetailsActivity's receiptNo, shown through that activity's support fragment manager under
 * the tag backentrysales.
 */
package com.talsalio.superior.ui.sales;

import android.content.DialogInterface;

class BackEntryConfirmListener implements DialogInterface.OnClickListener {
    final ReceiptDetailsActivity activity;

    BackEntryConfirmListener(ReceiptDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BackEntryFragment.newInstance(activity.receiptNo).show(activity.getSupportFragmentManager(), "backentrysales");

    }
}
