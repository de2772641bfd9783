/*
 * Passes a pull-to-refresh gesture on MyStockFragment to the listener that fragment returns from
 * getListener, and does nothing when that listener is null.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class StockTakingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyStockFragment owner;

    StockTakingRefreshListener(MyStockFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        MyStockFragment.OnFragmentInteractionListener listener = owner.getListener();
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
