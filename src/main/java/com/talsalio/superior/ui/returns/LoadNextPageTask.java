/*
 * Runnable that PaginationScrollListener posts with a delay; when run, it calls loadNextPage on
 * that listener's fragment.
 */
package com.talsalio.superior.ui.returns;

class LoadNextPageTask implements Runnable {
    final PaginationScrollListener listener;

    LoadNextPageTask(PaginationScrollListener fragment) {
        this.listener = fragment;
    }

    @Override
    public void run() {
        listener.fragment.loadNextPage();
    }
}
