/*
 * Fills TransferItemDetailsActivity from the observed StockItemTransfer: it stores the transfer on
 * the activity, shows the from and to location names or a prompt, and switches between the open
 * and completed layouts.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.StockItemTransfer;

final class TransferDetailsObserver<T> implements Observer<StockItemTransfer> {
    final TransferItemDetailsActivity activity;

    TransferDetailsObserver(TransferItemDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(StockItemTransfer transferItem) {
        Log.e("Transfer", "getStockTransferDetails: " + transferItem);

        // Stored first so listeners such as TransferSelectLocationClickListener read the current
        // location ids.
        this.activity.setStockTransferItem(transferItem);

        // A null id means no location has been picked yet, so a prompt replaces the name.
        if (transferItem.getToId() != null) {
            this.activity.getTxtToLocation().setText(transferItem.getToName());
        } else {
            this.activity.getTxtToLocation().setText("Select To Location" );
        }

        if (transferItem.getFromId() != null) {
            this.activity.getTxtFromLocation().setText(transferItem.getFromName());
        } else {
            this.activity.getTxtFromLocation().setText("Select From Location" );
        }

        // A true status means a completed transfer: the complete button is hidden, the completion
        // layout is shown, both location fields are disabled and the add button is hidden.
        if (transferItem.getStatus()) {
            this.activity.getMaterialrippleTransferComplete().setVisibility(View.GONE);
            this.activity.getLytComplete().setVisibility(View.VISIBLE);
            // Reads the to-location text set just above, so this must stay after the location
            // lines.
            this.activity.getTxt_transfer().setText(new StringBuilder().append("Successfully transfered ").append(" to ").append(this.activity.getTxtToLocation().getText()).toString());
            this.activity.getTxtFromLocation().setEnabled(false);
            this.activity.getTxtToLocation().setEnabled(false);
            this.activity.getImgBtnAdd().setVisibility(View.GONE);
        } else {
            // An open transfer shows the complete button; the fields' enabled state and the add
            // button are not reset in this branch.
            this.activity.getMaterialrippleTransferComplete().setVisibility(View.VISIBLE);
            this.activity.getLytComplete().setVisibility(View.GONE);
        }

    }
}
