package com.talsalio.superior.ui.orders;

import android.content.DialogInterface;

/**
 * Handles the date dialog's buttons.
 */
class NoDateClickListener implements DialogInterface.OnClickListener {
    final LocalOrdersActivity activity;

    NoDateClickListener(LocalOrdersActivity localOrdersActivity) {
        this.activity = localOrdersActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // -2 is DialogInterface.BUTTON_NEGATIVE. Only that button shows the toast.
        if (i == -2) {
            this.activity.showToast("No date Selected");
        }
    }
}
