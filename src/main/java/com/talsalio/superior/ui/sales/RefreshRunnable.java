/*
 * Delayed step of SalesScrollListener's load-more path: refreshes the sales screen that owns the
 * listener.
 */
package com.talsalio.superior.ui.sales;

class RefreshRunnable implements Runnable {
    final SalesScrollListener owner;

    RefreshRunnable(SalesScrollListener salesScrollListener) {
        owner = salesScrollListener;
    }

    @Override
    public void run() {
        // Reaches the activity through the listener's field, so it uses the same fetch path as
        // every other refresh.
        owner.activity.refreshSales();
    }
}
