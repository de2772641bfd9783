package com.talsalio.superior.ui.stock.transfer;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ItemTransfer;
import com.talsalio.superior.ui.stock.transfer.adapter.TransferItemAdapter;

import java.util.List;

/**
 * Shows a transfer's items and also appends them to the activity's item list.
 */
final class TransferItemsObserver<T> implements Observer {
    final TransferItemDetailsActivity activity;

    TransferItemsObserver(TransferItemDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        this.showItemTransfers((List)o);
    }

    public final void showItemTransfers(List<ItemTransfer> it) {
        // An empty list leaves both the adapter and the item list as they were. The item list is
        // replaced, so a later emission does not list the items twice.
        if (!it.isEmpty()) {
            List<ItemTransfer> items = this.activity.getItems();
            items.clear();
            items.addAll(it);
            activity.getRecyclerView().setAdapter(new TransferItemAdapter(it, activity));
        }

    }
}
