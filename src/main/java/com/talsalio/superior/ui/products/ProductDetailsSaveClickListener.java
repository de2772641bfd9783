/*
 * Click handler whose single action is to show the details activity's sales sheet.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

class ProductDetailsSaveClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;


    ProductDetailsSaveClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSalesSheet();
    }
}
