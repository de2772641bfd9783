/*
 * Recomputes the fragment's subtotal from every TextWatcher callback. A single edit therefore runs
 * updateSubtotal three times, and the beforeTextChanged call still sees the old text.
 */
package com.talsalio.superior.ui.sales;

import android.text.Editable;
import android.text.TextWatcher;

class ItemsTextWatcher implements TextWatcher {
    final EditSaleFragment owner;
    ItemsTextWatcher(EditSaleFragment editSaleFragment) {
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
