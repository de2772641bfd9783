/*
 * Forwards each click to the dialog's shareReceipt and does nothing else.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final TransferSuccessDialog owner;

    RetryClickListener(TransferSuccessDialog transferSuccessDialog) {
        this.owner = transferSuccessDialog;
    }

    @Override
    public final void onClick(View view) {
        this.owner.shareReceipt();
    }
}
