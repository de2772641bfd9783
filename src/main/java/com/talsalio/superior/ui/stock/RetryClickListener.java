/*
 * View click handler behind the Retry button of StockListCallback's error dialog; it asks
 * StockActivity to fetch the stock again.
 */
package com.talsalio.superior.ui.stock;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final StockListCallback owner;

    RetryClickListener(StockListCallback stockListCallback) {
        owner = stockListCallback;
    }

    @Override
    public void onClick(View v) {
        owner.activity.fetchStock();
    }
}
