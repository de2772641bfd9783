package com.talsalio.superior.ui.orders.fragments;

import android.content.DialogInterface;

final class NoDateDialogListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialog, int which) {
        // -2 is DialogInterface.BUTTON_NEGATIVE. Any other button does nothing here.
        if (which == -2) {
            LocalOrdersFragment.showMessage(this.fragment, "No date Selected");
        }

    }

    NoDateDialogListener(LocalOrdersFragment fragment) {
        this.fragment = fragment;
    }
    final LocalOrdersFragment fragment;
}
