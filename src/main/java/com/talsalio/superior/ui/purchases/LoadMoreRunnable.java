package com.talsalio.superior.ui.purchases;

/**
 * Runnable posted by the scroll listener to load the next page.
 */
class LoadMoreRunnable implements Runnable {
    final PurchasesScrollListener owner;

    LoadMoreRunnable(PurchasesScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs after the delay posted by loadMore(), by which time currentPage has already been
        // advanced.
        owner.activity.loadNextPage();
        owner.activity.fetchPurchases();
    }
}
