/*
 * Recomputes a ProductSaleFragment's subtotal on each of the three text-change callbacks.
 */
package com.talsalio.superior.ui.sales;

import android.text.Editable;
import android.text.TextWatcher;

class CostTextWatcher implements TextWatcher {
        final ProductSaleFragment fragment;

        CostTextWatcher(ProductSaleFragment fragment) {
            this.fragment = fragment;
        }

        public void afterTextChanged(Editable s) {
            this.fragment.updateSubtotal();
        }

        /**
         * Here the field still holds the old text, so this subtotal is stale until onTextChanged
         * and afterTextChanged run.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.fragment.updateSubtotal();
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.fragment.updateSubtotal();
        }
    }
