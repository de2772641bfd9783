/*
 * Passes a pull-to-refresh gesture on the summary fragment to its host's onRefresh. Once the
 * fragment is detached the listener is null and the gesture does nothing.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class StockSummaryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final StockSummaryFragment owner;

    StockSummaryRefreshListener(StockSummaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        StockSummaryFragment.SummaryInteractionListener listener =
                StockSummaryFragment.getListener(owner);
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
