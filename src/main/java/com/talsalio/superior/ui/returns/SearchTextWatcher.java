package com.talsalio.superior.ui.returns;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Narrows the loaded receipts to those matching the search box on every edit; an empty query
 * shows them all again.
 */
final class SearchTextWatcher implements TextWatcher {
    final AllReceiptsFragment fragment;

    SearchTextWatcher(AllReceiptsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.adapter.filter(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
