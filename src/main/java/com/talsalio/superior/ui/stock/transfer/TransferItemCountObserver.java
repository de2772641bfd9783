/*
 * Keeps the items bar on AddTransferProductActivity in step with the items stored for the
 * transfer.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ItemTransfer;

import java.util.List;

class TransferItemCountObserver implements Observer<List<ItemTransfer>> {
    final AddTransferProductActivity activity;
    TransferItemCountObserver(AddTransferProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ItemTransfer> itemTransfers) {
        // The count shown is the list size, so three stored items show "3"; an empty list hides
        // the bar.
        if(!itemTransfers.isEmpty()){
            activity.itemsAddLayout.setVisibility(View.VISIBLE);
            activity.itemsCountText.setText(String.valueOf(itemTransfers.size()));

        }else {

            activity.itemsAddLayout.setVisibility(View.GONE);

        }
        // Runs on every change, so the keyboard closes each time the stored items change.
        activity.hideKeyboard();
    }
}
