/*
 * Opens the product picker from the transfer details screen by calling its startAddTransferProduct
 * when the attached view is tapped.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;

final class TransferActionClickListener implements View.OnClickListener {
    final TransferItemDetailsActivity activity;

    TransferActionClickListener(TransferItemDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startAddTransferProduct();
    }
}
