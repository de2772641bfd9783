/*
 * Receives each emission of the order's items from the local database and redraws the item screen.
 * A non-empty list gets a fresh adapter, replaces the activity's orderItems, hides the placeholder
 * and resets the buttons for the order state. An empty list shows the placeholder, hides the
 * complete button and sets the count to 0.
 */
package com.talsalio.superior.ui.orders;

import android.view.View;

import com.talsalio.superior.models.OrderItems;

import java.util.List;

/* Get Order Items from database and populate views */
class OrderItemsObserver implements androidx.lifecycle.Observer<List<OrderItems>> {

    final OrderItemsActivity activity;

    OrderItemsObserver(OrderItemsActivity activity) {
        this.activity = activity;
    }

    /**
     * The adapter shows the emitted list, and activity.orderItems is replaced by it.
     */
    @Override
    public void onChanged(List<OrderItems> items) {
        // The empty branch does not call updateButtonVisibility, so the add and fulfil buttons
        // stay as they were.
        if (!items.isEmpty()) {
            OrderItemsAdapter adapter = new OrderItemsAdapter(items, activity.context);
            activity.itemsRecycler.setAdapter(adapter);
            activity.orderItems.clear();
            activity.orderItems.addAll(items);
            activity.noOrderItemsLayout.setVisibility(View.GONE);
            activity.titleText.setVisibility(View.VISIBLE);
            activity.updateButtonVisibility();
            activity.totalItemsText.setText("" + items.size());

        } else {
            activity.itemsRecycler.setAdapter(new OrderItemsAdapter(items, activity.context));
            activity.orderItems.clear();
            activity.totalItemsText.setText("" + items.size());
            activity.noOrderItemsLayout.setVisibility(View.VISIBLE);
            activity.completeOrderLayout.setVisibility(View.GONE);
            activity.titleText.setVisibility(View.GONE);
        }

    }
}
