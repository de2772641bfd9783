/*
 * View click handler that opens ProductsActivity from the sectioned stock screen. The stock screen
 * is not finished, so it stays in the back stack.
 */
package com.talsalio.superior.ui.stock;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.products.ProductsActivity;

final class ProductsClickListener implements View.OnClickListener {
    final StockSectionedActivity activity;

    ProductsClickListener(StockSectionedActivity stockSectionedActivity) {
        activity = stockSectionedActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, ProductsActivity.class));
    }
}
