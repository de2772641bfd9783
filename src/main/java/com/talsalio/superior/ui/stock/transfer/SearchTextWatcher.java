package com.talsalio.superior.ui.stock.transfer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters AddTransferProductActivity's product list by name as the search text changes. An empty
 * field shows the whole list again.
 */
class SearchTextWatcher implements TextWatcher {
    final AddTransferProductActivity activity;

    SearchTextWatcher(AddTransferProductActivity activity) {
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
        activity.productAdapter.filterStocks(editable.toString());
    }
}
