package com.talsalio.superior.ui.stock;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters StockActivity's stock list by the search text. Nothing happens while the screen has no
 * adapter.
 */
class SearchTextWatcher implements TextWatcher {
    final StockActivity activity;

    SearchTextWatcher(StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.stockAdapter != null) {
            activity.stockAdapter.filterStocks(editable.toString());
        }
    }
}
