package com.talsalio.superior.ui.shoplocations;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the shown locations by name on every edit of the search field. It filters the adapter
 * the RecyclerView currently shows (LocationsObserver installs a new one for each emitted list),
 * so it does nothing before the first non-empty list has arrived.
 */
final class SearchTextWatcher implements TextWatcher {
    final ListLocationsActivity activity;

    SearchTextWatcher(ListLocationsActivity activity) {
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
        LocationsAdapter adapter = (LocationsAdapter) activity.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.getFilter().filter(editable.toString());
        }
    }
}
