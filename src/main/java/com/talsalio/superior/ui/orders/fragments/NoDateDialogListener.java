/*
 * Handles a dialog button press for LocalOrdersFragment: only the negative button does anything,
 * showing "No date Selected" through the fragment.
 */
package com.talsalio.superior.ui.orders.fragments;

import android.content.DialogInterface;

final class NoDateDialogListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        // Any button other than BUTTON_NEGATIVE does nothing here.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            LocalOrdersFragment.showMessage(this.fragment, "No date Selected");
        }

    }

    NoDateDialogListener(LocalOrdersFragment fragment) {
        this.fragment = fragment;
    }
    final LocalOrdersFragment fragment;
}
