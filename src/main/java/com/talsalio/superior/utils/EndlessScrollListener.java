package com.talsalio.superior.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses supply the paging state; this class only decides when loadMore() is called.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * The minimum number of items the list must hold before more items are loaded.
     * @return Threshold value
     */
    public abstract int getVisibleThreshold();

    /**
     * Called when the end of the list is reached and more items should be loaded.
     */
    protected abstract void loadMore();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        int visibleItem = layoutManager.getChildCount();
        // Fires only when not loading and not on the last page, firstVisibleItem + visibleItem has
        // reached totalItemCount, and totalItemCount is at least the threshold. isLoading() must
        // turn true in loadMore(), or each further scroll event calls it again.
        if (!isLastPage() && !isLoading() &&
                firstVisibleItem + visibleItem >= totalItemCount &&
                visibleItem >= 0 &&
                totalItemCount >= getVisibleThreshold()) {
            loadMore();
        }
    }
}
