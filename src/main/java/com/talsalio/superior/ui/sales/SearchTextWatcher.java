package com.talsalio.superior.ui.sales;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the product list as the search box changes. The adapter is read on each change, because
 * ProductsListObserver replaces it whenever the stock list changes.
 */
class SearchTextWatcher implements TextWatcher {
    final AddSaleProductsActivity activity;

    SearchTextWatcher(AddSaleProductsActivity activity) {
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
        activity.productAdapter.getFilter().filter(editable.toString());
    }
}
