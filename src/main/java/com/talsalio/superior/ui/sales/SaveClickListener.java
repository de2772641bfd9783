/*
 * Starts ProductSaleFragment.saveSale when its view is tapped; it does no checks of its own.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
        final ProductSaleFragment fragment;

        SaveClickListener(ProductSaleFragment fragment) {
            this.fragment = fragment;
        }

        public void onClick(View v) {
            this.fragment.saveSale();
        }
    }
