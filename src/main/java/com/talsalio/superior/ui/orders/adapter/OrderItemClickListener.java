/*
 * Row click handler for OrdersAdapter. At click time it reads the order at the stored position and
 * passes its id, state, customer id and customer name to openOrderItems, together with the
 * adapter's full customerOrders.
 */
package com.talsalio.superior.ui.orders.adapter;

import android.view.View;

class OrderItemClickListener implements View.OnClickListener {

    final OrdersAdapter adapter;
    final int position;

    OrderItemClickListener(OrdersAdapter context, int position) {

        this.adapter = context;
        this.position = position;

    }


    @Override
    public void onClick(View v) {

        this.adapter.openOrderItems(this.adapter.orders.get(this.position).getId(), this.adapter.orders.get(this.position).getState(), this.adapter.orders.get(this.position).getCustomerId(), this.adapter.orders.get(this.position).getCustomer(), this.adapter.customerOrders);

    }

}
