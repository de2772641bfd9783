/*
 * Dialog button handler that closes the stock count activity, whatever dialog or button index it
 * receives.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final AddStockCountActivity activity;

    DismissDialogListener2(AddStockCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
