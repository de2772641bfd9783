package com.talsalio.superior.ui.purchases;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Cost field watcher: every edit of the unit cost recomputes the purchase total.
 */
class CostTextWatcher implements TextWatcher {
    final PurchaseActivity activity;

    CostTextWatcher(PurchaseActivity activity) {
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
