/*
 * Dialog button handler that closes the StockActivity held by its StockListCallback.
 * StockListCallback uses it as the Exit button of the no-stock dialog.
 */
package com.talsalio.superior.ui.stock;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final StockListCallback owner;

    ExitDialogClickListener(StockListCallback stockListCallback) {
        owner = stockListCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
