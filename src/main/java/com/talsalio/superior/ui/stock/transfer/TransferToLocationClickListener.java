/*
 * Opens the location picker in "to" mode when its view is tapped on the transfer details screen.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;

final class TransferToLocationClickListener implements View.OnClickListener {
    final TransferItemDetailsActivity activity;

    TransferToLocationClickListener(TransferItemDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity. openLocationPicker("to");
    }
}
