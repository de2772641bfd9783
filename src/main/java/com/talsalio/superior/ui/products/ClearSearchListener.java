/*
 * Empties the products screen's search field on click; any text watcher registered on that field
 * is notified of the change just as for typed input.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    final ProductsActivity activity;

    ClearSearchListener(ProductsActivity productsActivity) {
        this.activity = productsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.searchTV.setText("");
    }

}
