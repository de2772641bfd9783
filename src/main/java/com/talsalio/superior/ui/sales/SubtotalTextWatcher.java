/*
 * Refreshes a ProductSaleFragment's subtotal from all three TextWatcher callbacks, so one edit
 * causes three recomputations.
 */
package com.talsalio.superior.ui.sales;

import android.text.Editable;
import android.text.TextWatcher;

class SubtotalTextWatcher implements TextWatcher {
        final ProductSaleFragment fragment;

        SubtotalTextWatcher(ProductSaleFragment fragment) {
            this.fragment = fragment;
        }

        public void afterTextChanged(Editable s) {
            this.fragment.updateSubtotal();
        }

        /**
         * At this point the field still holds the old text, so only the two later calls see the
         * new value.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.fragment.updateSubtotal();
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.fragment.updateSubtotal();
        }
    }
