/*
 * Shows the stock transfer list on StockTransferActivity each time the observed list changes,
 * switching between the list and the no-transfer layout and hiding the progress bar either way.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.StockItemTransfer;
import com.talsalio.superior.ui.stock.transfer.adapter.StockTransferAdapter;

import java.util.List;

final class StockTransferListObserver<T> implements Observer {
    final StockTransferActivity activity;

    StockTransferListObserver(StockTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer passes an Object; it is cast to a list before display.
        this.showStockTransfers((List)o);
    }

    public final void showStockTransfers(List<StockItemTransfer> it) {
        // A reload started by pull-to-refresh ends here.
        activity.getSwipeToRefresh().setRefreshing(false);

        // An empty list shows the no-transfer layout and clears the current adapter.
        if (it.isEmpty()) {
            activity.getRecyclerView().setAdapter(null);
            activity.getLytNoTransfer().setVisibility(View.VISIBLE);
            activity.getProgressBar().setVisibility(View.GONE);

        } else {
            // A non-empty list hides the empty layout and installs a new StockTransferAdapter over
            // the emitted list.
            activity.getLytNoTransfer().setVisibility(View.GONE);
            activity.getProgressBar().setVisibility(View.GONE);
            RecyclerView recyclerView = activity.getRecyclerView();
            recyclerView.setAdapter(new StockTransferAdapter(it, activity));
        }

    }
}
