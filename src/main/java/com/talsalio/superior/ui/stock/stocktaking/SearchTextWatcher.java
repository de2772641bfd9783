/*
 * TextWatcher that refilters the fragment's stock list after every edit. Only afterTextChanged
 * does work, so the adapter always gets the full current text.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

public final class SearchTextWatcher implements TextWatcher {
    final MyStockFragment owner;

    SearchTextWatcher(MyStockFragment owner) {
        this.owner = owner;
    }

    @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.e("Query", "onQueryTextChange: " + editable);
        // Filtering runs on each keystroke with the whole text; clearing the field passes an empty
        // string.
        owner.getMAdapter().filterStocks(editable.toString());
    }
}
