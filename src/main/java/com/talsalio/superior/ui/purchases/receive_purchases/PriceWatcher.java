/*
 * Checks the cost field after each edit against the retail price of the product held in
 * PurchaseProductFragment, and sets an error on the cost field when the cost is lower.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.text.Editable;
import android.text.TextWatcher;

class PriceWatcher implements TextWatcher {
    final PurchaseProductFragment fragment;

    PriceWatcher(PurchaseProductFragment purchaseProductFragment) {
        this.fragment = purchaseProductFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both values are parsed as whole numbers. Empty text or a decimal such as "99.5" throws,
        // the exception is swallowed, and no warning is shown. Example: a cost of 80 against a
        // retail price of 100 sets the error, while 100 or more sets nothing.
        try {
            if (Integer.parseInt(editable.toString()) < Integer.parseInt(PurchaseProductFragment.product.getRetailPrice())) {
                this.fragment.costField.setError("You are selling below the base price.");
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
