/*
 * Asks the user to confirm moving the current sale's receipt to a past date. A click opens a
 * warning dialog, and its Yes button is handled by BackDateConfirmListener, which keeps this
 * listener so it can reach the activity.
 */
package com.talsalio.superior.ui.sales.payment;

import android.app.AlertDialog;
import android.view.View;

import com.talsalio.superior.R;

final class BackDateClickListener implements View.OnClickListener {
    /**
     * BackDateConfirmListener reads this through its parent field to get the receipt number and
     * the fragment manager.
     */
    final AddExtrasToReceiptActivity activity;

    BackDateClickListener(AddExtrasToReceiptActivity addExtrasToReceiptActivity) {
        this.activity = addExtrasToReceiptActivity;
    }

    @Override
    public final void onClick(View view) {
        // No has a null listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(this.activity.getContext()).setTitle("Back Date").setIcon(R.drawable.ic_warning_black_24dp).setMessage("Are sure you want to change this sale's receipt date to a past date ?").setPositiveButton("Yes", new BackDateConfirmListener(this)).setNegativeButton("No", null).create().show();
    }
}
