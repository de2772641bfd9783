/*
 * View click handler that finishes the StockActivity of its StockListCallback. It backs the Exit
 * button of the fetch-error dialog.
 */
package com.talsalio.superior.ui.stock;

import android.view.View;

class ExitViewClickListener implements View.OnClickListener {
    final StockListCallback owner;

    ExitViewClickListener(StockListCallback stockListCallback) {
        owner = stockListCallback;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
