/*
 * Runnable that the order search posts with a delay, to dismiss the search fragment's popup
 * dialog.
 */
package com.talsalio.superior.ui.returns;

class DismissSearchDialog implements Runnable {
    final SearchButtonClick outer;

    DismissSearchDialog(SearchButtonClick searchButtonClick) {
        this.outer = searchButtonClick;

    }

    @Override
    public void run() {
        outer.fragment.searchDialog.dismiss();
    }
}
