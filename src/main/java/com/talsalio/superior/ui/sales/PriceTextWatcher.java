/*
 * Recomputes the fragment's subtotal from all three TextWatcher callbacks. Each edit runs
 * updateSubtotal three times, and the first of those runs before the field's text has changed.
 */
package com.talsalio.superior.ui.sales;

import android.text.Editable;
import android.text.TextWatcher;

class PriceTextWatcher implements TextWatcher {
    final EditSaleFragment owner;
    PriceTextWatcher(EditSaleFragment editSaleFragment) {
        owner = editSaleFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        owner.updateSubtotal();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        owner.updateSubtotal();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        owner.updateSubtotal();
    }
}
