/*
 * Forwards a row tap to the activity's onProductSelected. It passes the stock at the bound
 * position in the filtered list, the tapped view's height, width and on-screen x and y, and the
 * adapter's current letter drawable and context.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.view.View;

import com.talsalio.superior.models.MyStock;

class ProductClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final int position;

    ProductClickListener(ProductAdapter productAdapter, int position) {
        this.adapter = productAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // When the adapter was built without an activity, a tap does nothing.
        if (this.adapter.activity != null) {
            this.adapter.activity.onProductSelected(this.adapter.filteredStocks.get(this.position), view.getHeight(), view.getWidth(), location[0], location[1], this.adapter.letterDrawable, this.adapter.context);
        }
    }
}
