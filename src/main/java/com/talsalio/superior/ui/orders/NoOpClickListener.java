/*
 * Click handler whose onClick does nothing, so a click on any view it is set on has no effect.
 */
package com.talsalio.superior.ui.orders;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final OrderItemsAdapter adapter;

    NoOpClickListener(OrderItemsAdapter orderItemsAdapter) {
        adapter = orderItemsAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
