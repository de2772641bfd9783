/*
 * When run, dismisses the search dialog of the fragment reached through the given
 * SearchButtonClick.
 */
package com.talsalio.superior.ui.returns;

class DismissRunnable implements Runnable {
    final SearchButtonClick fragment;

    DismissRunnable(SearchButtonClick fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.fragment.searchDialog.dismiss();
    }
}
