/*
 * Handles clicks on the date picker's buttons. Only the negative button does anything: it shows a
 * "no date" message through the activity and closes the dialog. Every other button code is ignored
 * here.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

final class DateCancelListener implements DialogInterface.OnClickListener {
    final PurchasesActivity activity;
    final DatePickerDialog dialog;

    DateCancelListener(PurchasesActivity purchasesActivity, DatePickerDialog datePickerDialog) {
        this.activity = purchasesActivity;
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.activity.showMessage("No date Selected");
            this.dialog.dismiss();
        }
    }
}
