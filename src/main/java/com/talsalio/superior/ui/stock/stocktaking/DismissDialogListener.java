/*
 * Dialog button handler that keeps a StockTaking reference and does nothing on click, so the
 * button only dismisses the dialog.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final StockTaking taking;

    DismissDialogListener(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
