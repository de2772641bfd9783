/*
 * When the price-type radio selection changes, sets a ProductSaleFragment's cost field to the
 * static product's wholesale or retail price, then confirms the change with a toast.
 */
package com.talsalio.superior.ui.sales;

import android.widget.RadioGroup;

import com.talsalio.superior.R;

class PriceTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
        final ProductSaleFragment fragment;

        PriceTypeChangeListener(ProductSaleFragment fragment) {
            this.fragment = fragment;
        }

        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any other checked id, including -1 when the group is cleared, leaves the cost
            // unchanged and shows no toast.
            switch (checkedId) {
                case R.id.radio_type_wholesale:
                    this.fragment.costField.setText(ProductSaleFragment.product.getWholesalePrice());
                    this.fragment.showToast("Changed to Wholesale Price");
                    return;
                case R.id.radio_type_retail:
                    this.fragment.costField.setText(ProductSaleFragment.product.getRetailPrice());
                    this.fragment.showToast("Changed to Retail Price");
                    return;
                default:
                    return;
            }
        }
    }
