package com.talsalio.superior.ui.products;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the product list by name on every edit of the search field. The adapter is read on each
 * call, because the list observers replace it whenever the stored products change.
 */
final class ProductSearchTextWatcher implements TextWatcher {
    private final ProductsFragment fragment;
    private final ProductsActivity activity;

    ProductSearchTextWatcher(ProductsFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    ProductSearchTextWatcher(ProductsActivity activity) {
        this.fragment = null;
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
        ProductsAdapter adapter = fragment != null ? fragment.adapter : activity.adapter;
        if (adapter != null) {
            adapter.searchProducts(editable.toString());
        }
    }
}
