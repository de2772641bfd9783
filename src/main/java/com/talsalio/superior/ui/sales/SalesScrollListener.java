/*
 * Endless-scroll hook for the sales list. It reports the activity's paging flags to
 * EndlessScrollListener. When more is requested, it marks the activity as loading, advances
 * currentPage and refreshes the list after a one-second delay.
 */
package com.talsalio.superior.ui.sales;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

class SalesScrollListener extends com.talsalio.superior.utils.EndlessScrollListener {
    final AllSalesActivity activity;

    SalesScrollListener(AllSalesActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    @Override
    public int getVisibleThreshold() {
        // totalPages (20 unless changed) is used as the visible-item threshold that decides when
        // loadMore fires.
        return activity.totalPages;
    }

    @Override
    public boolean isLoading() {
        return activity.loading;
    }

    @Override
    public boolean isLastPage() {
        return activity.lastPage;
    }

    @Override
    protected void loadMore() {
        activity.loading = true;
        activity.currentPage++;
        // A Handler built with no arguments uses the calling thread's looper, here the UI thread
        // running the scroll callback. RefreshRunnable runs 1000 ms later.
        new Handler().postDelayed(new RefreshRunnable(this), 1000);
    }
}
