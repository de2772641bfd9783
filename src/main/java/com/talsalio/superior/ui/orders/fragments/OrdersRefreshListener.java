/*
 * Forwards a swipe-to-refresh gesture to OrderListFragment.refreshOrders for the stored fragment;
 * OrderLoadCallback turns the spinner off again.
 */
package com.talsalio.superior.ui.orders.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class OrdersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final void onRefresh() {
        OrderListFragment.refreshOrders(this.fragment);
    }

    OrdersRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    final OrderListFragment fragment;
}
