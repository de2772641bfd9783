/*
 * Handles the Yes button of the back-date confirmation raised from ReceiptMenuListener by opening
 * BackEntryFragment for the activity's current receipt number, tagged backentrysales.
 */
package com.talsalio.superior.ui.sales;

import android.content.DialogInterface;

class BackDateConfirmListener implements DialogInterface.OnClickListener {
    final ReceiptMenuListener parent;

    BackDateConfirmListener(ReceiptMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BackEntryFragment.newInstance(parent.activity.receiptNo).show(parent.activity.getSupportFragmentManager(), "backentrysales");

    }
}
