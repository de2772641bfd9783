/*
 * Checks the transfer's locations before completing it: the from location must be set first, then
 * the to location, and only with both set does the confirm dialog appear.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;

final class TransferSelectLocationClickListener implements View.OnClickListener {
    final TransferItemDetailsActivity activity;

    TransferSelectLocationClickListener(TransferItemDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A missing location shows a toast and opens the picker for that side, leading the user
        // through from, then to.
        if (activity.getStockTransferItem().getFromId() != null) {
            if (activity.getStockTransferItem().getToId() != null) {
                activity.showConfirmDialog();
            } else {
                activity.showToast("Select transfer to Location");
                activity. openLocationPicker("to");
            }
        } else {
            activity.showToast("Select from Location");
            activity. openLocationPicker("from");
        }

    }
}
