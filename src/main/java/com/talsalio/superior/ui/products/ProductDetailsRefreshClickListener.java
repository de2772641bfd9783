/*
 * Click handler whose single action is to show the details activity's purchase sheet.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

class ProductDetailsRefreshClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsRefreshClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPurchaseSheet();
    }
}
