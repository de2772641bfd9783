package com.talsalio.superior.ui.purchases;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talsalio.superior.utils.EndlessScrollListener;

/**
 * A scroll listener for the purchases RecyclerView.
 * It delegates the loading and paging state to the activity.
 */
class PurchasesScrollListener extends EndlessScrollListener {
    /**
     * The parent activity
     */
    final PurchasesListActivity activity;

    /**
     * Default constructor
     * @param  activity The parent activity
     * @param layoutManager the activity's layoutManager
     */
    PurchasesScrollListener(PurchasesListActivity activity,LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    /**
     * Returns the activity's page size
     * @return page size
     */
    @Override
    public int getVisibleThreshold() {
        return activity.pageSize;
    }

    /**
     * Check whether the current page is the last
     * @return true if it is the last page.
     */
    @Override
    public boolean isLastPage() {
        return activity.isLastPage;
    }

    /**
     * Determine the activity's state during page load
     * @return true if the activity is currently loading the next page
     */
    @Override
    public boolean isLoading() {
        return activity.isLoading;
    }

    /**
     * Marks the activity as loading, moves to the next page and loads it after a delay
     */
    @Override
    protected void loadMore() {
        // The flag is set before the delay, so isLoading() reports true for the whole second until
        // the page is fetched.
        activity.isLoading = true;
        activity.currentPage = activity.currentPage  + 1;

        // A Handler built with no looper uses the calling thread's looper, so the runnable runs on
        // this thread after 1000 ms.
        Handler loadMoreHandler = new Handler();
        loadMoreHandler.postDelayed(new LoadMoreRunnable(this),1000);
    }
}
