/*
 * On a click, asks the dialog to print its receipt and then finishes the dialog's host activity.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class CloseClickListener implements View.OnClickListener {
    final TransferSuccessDialog owner;

    CloseClickListener(TransferSuccessDialog transferSuccessDialog) {
        this.owner = transferSuccessDialog;
    }

    @Override
    public final void onClick(View view) {
        this.owner.printReceipt();
        Activity activity = this.owner.getActivity();
        if (activity != null) {
            activity.finish();
            return;
        }
        // With no host activity attached, a NullPointerException is thrown after printing has
        // already been requested.
        Intrinsics.throwNpe();
        throw null;
    }
}
