package com.talsalio.superior.ui.customer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the fragment's customer list by name on every edit of the search field. The adapter is
 * read on each edit, so this follows whichever adapter the fragment currently holds.
 */
final class SearchTextWatcher implements TextWatcher {
    final CustomerFragment fragment;

    SearchTextWatcher(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (fragment.adapter != null) {
            fragment.adapter.getFilter().filter(editable.toString());
        }
    }
}
