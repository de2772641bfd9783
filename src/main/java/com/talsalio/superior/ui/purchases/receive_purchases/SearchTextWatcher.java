package com.talsalio.superior.ui.purchases.receive_purchases;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box of the add-product screen: every edit filters the product list by the typed text;
 * an empty text restores the full list.
 */
class SearchTextWatcher implements TextWatcher {
    final AddPurchaseProductActivity activity;

    SearchTextWatcher(AddPurchaseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.productsAdapter.getFilter().filter(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
