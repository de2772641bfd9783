/*
 * On a swipe-to-refresh gesture, keeps the refresh spinner showing and asks PurchasesActivity to
 * load its purchases again.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class PurchasesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PurchasesActivity activity;

    PurchasesRefreshListener(PurchasesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.getSwipeToRefresh().setRefreshing(true);
        activity.loadPurchases();
    }
}
