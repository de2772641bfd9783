/*
 * Filters the supplier list live as the search box changes. After each edit, the full text, not
 * just the change, is logged and passed to the current adapter's filter. The before-change and
 * on-change hooks do nothing.
 */
package com.talsalio.superior.ui.supplier;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

public final class SearchTextWatcher implements TextWatcher {
    final SupplierActivity activity;

    SearchTextWatcher(SupplierActivity supplierActivity) {
        this.activity = supplierActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.e("Query", "onQueryTextChange: " + editable);
        this.activity.getMAdapter().getFilter().filter(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
