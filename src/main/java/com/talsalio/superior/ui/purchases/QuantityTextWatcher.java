package com.talsalio.superior.ui.purchases;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Quantity field watcher: every edit of the quantity recomputes the purchase total.
 */
class QuantityTextWatcher implements TextWatcher {
    final PurchaseActivity activity;

    QuantityTextWatcher(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.updateTotal();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
