package com.talsalio.superior.ui.products.category;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the category list by name on every edit of the search field. The adapter is read on
 * each call, because CategoriesObserver replaces it on every database change.
 */
final class SearchTextWatcher implements TextWatcher {
    private final ProductCategory activity;

    SearchTextWatcher(ProductCategory activity) {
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
        if (activity.adapter != null) {
            activity.adapter.filterCategories(editable.toString());
        }
    }
}
