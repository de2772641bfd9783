/*
 * Passes AllReceiptsFragment's paging flags to EndlessScrollListener. When more rows are wanted,
 * it moves the fragment to the next page and loads that page one second later.
 */
package com.talsalio.superior.ui.returns;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talsalio.superior.utils.EndlessScrollListener;

class PaginationScrollListener extends EndlessScrollListener {
    final AllReceiptsFragment fragment;
    PaginationScrollListener(AllReceiptsFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public int getVisibleThreshold() {
        // Any non-empty list may ask for more, so a page shorter than 20 rows does not stop paging.
        return 1;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading;
    }


    @Override
    public boolean isLastPage() {
        return fragment.isLastPage;
    }


    @Override
    protected void loadMore() {
        // isLoading becomes true before the delay, so isLoading() reports a load in progress until
        // ReceiptsCallback clears it.
        fragment.isLoading = true;
        fragment.currentPage = fragment.currentPage + 1;
        // new Handler() binds to the calling thread's looper, which here is the main thread
        // because scroll callbacks run there, so loadNextPage runs on the main thread.
        new Handler().postDelayed(new LoadNextPageTask(this), 1000);
    }
}
