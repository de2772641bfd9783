/*
 * Watches the item-group search field. After each edit, the full text is logged and passed to the
 * filter of the adapter the activity returns at that moment.
 */
package com.talsalio.superior.ui.products;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

public final class SearchTextWatcher implements TextWatcher {
    final ItemGroupList activity;

    SearchTextWatcher(ItemGroupList activity) {
        this.activity = activity;
    }

    /**
     * Only the after-change hook acts; TextWatcher requires the other two.
     */
    @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable editable) {
        Log.e("Query", "onQueryTextChange: " + editable);
        GroupsAdapter adapter = activity.getAdapter();
        adapter.getFilter().filter(editable.toString());
    }
}
