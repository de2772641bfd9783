package com.talsalio.superior.ui.customer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the customer picker's list by name on every edit of the search field. The adapter only
 * exists once customers have loaded, so edits before that change nothing.
 */
final class CustomerSearchWatcher implements TextWatcher {
    final CustomerActivity activity;

    CustomerSearchWatcher(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.adapter != null) {
            activity.adapter.getFilter().filter(editable.toString());
        }
    }
}
