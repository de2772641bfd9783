package com.talsalio.superior.ui.sales;

import android.content.DialogInterface;

/**
 * Positive-button handler for the back-date dialog opened from ReceiptMoreMenuListener.
 */
class MenuConfirmListener implements DialogInterface.OnClickListener {
    final ReceiptMoreMenuListener listener;

    MenuConfirmListener(ReceiptMoreMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
