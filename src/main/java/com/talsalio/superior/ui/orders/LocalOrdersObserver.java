/*
 * LiveData observer for the local order list. Each change builds a fresh LocalOrdersAdapter for a
 * non-empty list, or shows the empty view otherwise, and the progress bar is hidden in both cases.
 */
package com.talsalio.superior.ui.orders;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.OrderEntity;

import java.util.List;

class LocalOrdersObserver implements Observer<List<OrderEntity>> {
    final LocalOrdersActivity activity;

    LocalOrdersObserver(LocalOrdersActivity localOrdersActivity) {
        activity = localOrdersActivity;
    }

    @Override
    public void onChanged(List<OrderEntity> orders) {
        if (!orders.isEmpty()) {
            activity.noOrdersView.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
            activity.recyclerView.setAdapter(new LocalOrdersAdapter(orders, activity.context));
        } else {
            activity.progressBar.setVisibility(View.GONE);
            // An empty list leaves whatever adapter the RecyclerView already had.
            activity.noOrdersView.setVisibility(View.VISIBLE);
        }
    }
}
