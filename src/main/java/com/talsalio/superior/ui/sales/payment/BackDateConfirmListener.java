/*
 * Handles the Yes answer of the back-date warning by opening BackEntryFragment for the activity's
 * receipt number.
 */
package com.talsalio.superior.ui.sales.payment;

import android.content.DialogInterface;

import com.talsalio.superior.ui.sales.BackEntryFragment;

final class BackDateConfirmListener implements DialogInterface.OnClickListener {
    final BackDateClickListener parent;

    BackDateConfirmListener(BackDateClickListener backDateClickListener) {
        this.parent = backDateClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The activity is reached through the parent click listener, and the receipt number is
        // read when Yes is pressed, not when the dialog was built.
        androidx.fragment.app.DialogFragment newInstance = BackEntryFragment.newInstance(this.parent.activity.getReceiptNo());
        androidx.fragment.app.FragmentManager fragmentManager = this.parent.activity.getSupportFragmentManager();
        // The tag "backentrysales" names this dialog in the fragment manager.
        newInstance.show(fragmentManager, "backentrysales");
    }
}
