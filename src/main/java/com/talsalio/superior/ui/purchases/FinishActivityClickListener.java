package com.talsalio.superior.ui.purchases;

import android.content.DialogInterface;

/**
 * An action listener for the AlertDialog shown when the purchases returned is empty.
 * Finishes the activity
 */
class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final PurchasesResponseCallback owner;

    FinishActivityClickListener(PurchasesResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is not cancelable, so this and the positive button are the only ways to close
        // it.
        owner.activity.finish();
    }
}
