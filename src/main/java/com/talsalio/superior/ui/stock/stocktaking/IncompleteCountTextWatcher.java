package com.talsalio.superior.ui.stock.stocktaking;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches a count label of StockTaking (incomplete or completed) and refreshes the progress text each
 * time that count changes.
 */
class IncompleteCountTextWatcher implements TextWatcher {
    final StockTaking taking;

    IncompleteCountTextWatcher(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        taking.updateProgressText();
    }
}
