/*
 * On a click, clears the dialog's fields, pops its receipt summary and finishes the host activity,
 * in that order.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class DoneClickListener implements View.OnClickListener {
    final TransferSuccessDialog owner;

    DoneClickListener(TransferSuccessDialog transferSuccessDialog) {
        this.owner = transferSuccessDialog;
    }

    @Override
    public final void onClick(View view) {
        this.owner.resetFields();
        this.owner.popReceiptSummary();
        Activity activity = this.owner.getActivity();
        if (activity != null) {
            activity.finish();
            return;
        }
        // If the dialog has no activity, a NullPointerException is thrown after the reset and pop
        // have already run.
        Intrinsics.throwNpe();
        throw null;
    }
}
