/*
 * Row click listener for local orders that passes the order's id, state, customer id and customer
 * name to the adapter's openOrderItems.
 */
package com.talsalio.superior.ui.orders;

import android.view.View;

import com.talsalio.superior.models.OrderEntity;

class OrderEntityClickListener implements View.OnClickListener {
    final LocalOrdersAdapter adapter;
    final int position;

    OrderEntityClickListener(LocalOrdersAdapter localOrdersAdapter, int pos) {
        adapter = localOrdersAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        // The entity is looked up by position at click time, so it reflects adapter.orders as the
        // list stands then.
        this.adapter.openOrderItems(((OrderEntity) this.adapter.orders.get(position)).getId(), ((OrderEntity) this.adapter.orders.get(position)).getState(), ((OrderEntity) this.adapter.orders.get(position)).getCustomerId(), ((OrderEntity) this.adapter.orders.get(position)).getCustomer());
    }
}
