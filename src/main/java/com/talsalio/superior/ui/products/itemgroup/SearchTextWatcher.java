package com.talsalio.superior.ui.products.itemgroup;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the item-group list by name on every edit of the search field. The adapter is read on
 * each call, because GroupsCallback replaces it on every load.
 */
final class SearchTextWatcher implements TextWatcher {
    private final ItemGroup activity;

    SearchTextWatcher(ItemGroup activity) {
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
            activity.adapter.filterGroups(editable.toString());
        }
    }
}
