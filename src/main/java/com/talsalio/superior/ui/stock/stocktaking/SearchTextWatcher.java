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
        public void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.e("Query", "onQueryTextChange: " + editable);
        // The whole current text is passed on every edit, so an empty field filters with "".
        owner.getMAdapter().filterStocks(editable.toString());
    }
}
