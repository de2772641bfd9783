/*
 * Opens the items screen for one OrderListAdapter order when its row is tapped. openOrderItems
 * launches nothing for an empty order id.
 */
package com.talsalio.superior.ui.orders;

import android.view.View;

import com.talsalio.superior.models.OrderListResults;

class OrderClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderListResults results;

    OrderClickListener(OrderListAdapter orderListAdapter, OrderListResults orderListResults) {
        adapter = orderListAdapter;
        results = orderListResults;
    }

    @Override
    public void onClick(View view) {
        adapter.openOrderItems(results.getId(),results.getState());
    }
}
