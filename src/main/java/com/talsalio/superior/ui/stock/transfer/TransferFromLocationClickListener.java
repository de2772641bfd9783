/*
 * Opens the location picker in "from" mode when its view is tapped on the transfer details screen.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;

final class TransferFromLocationClickListener implements View.OnClickListener {
    final TransferItemDetailsActivity activity;

    TransferFromLocationClickListener(TransferItemDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity. openLocationPicker("from");
    }
}
