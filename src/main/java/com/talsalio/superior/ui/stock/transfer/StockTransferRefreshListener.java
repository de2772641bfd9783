/*
 * Reloads the transfer list on pull-to-refresh; the spinner turned on here is switched off by
 * StockTransferListObserver when the next list arrives.
 */
package com.talsalio.superior.ui.stock.transfer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class StockTransferRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StockTransferActivity activity;

    StockTransferRefreshListener(StockTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.getSwipeToRefresh().setRefreshing(true);
        StockTransferActivity.Companion.refreshTransfers(activity);
    }
}
