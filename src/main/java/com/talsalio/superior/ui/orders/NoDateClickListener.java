/*
 * Dialog button listener bound to LocalOrdersActivity that tells the user, through the activity's
 * showToast, that no date was chosen.
 */
package com.talsalio.superior.ui.orders;

import android.content.DialogInterface;

class NoDateClickListener implements DialogInterface.OnClickListener {
    final LocalOrdersActivity activity;

    NoDateClickListener(LocalOrdersActivity localOrdersActivity) {
        this.activity = localOrdersActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Only BUTTON_NEGATIVE shows the toast.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.activity.showToast("No date Selected");
        }
    }
}
