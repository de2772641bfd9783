/*
 * Reacts to each new list of local orders from LiveData by switching the fragment between an
 * empty-state layout and a RecyclerView of orders. The progress bar is hidden in both cases.
 */
package com.talsalio.superior.ui.orders.fragments;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.OrderEntity;
import com.talsalio.superior.ui.orders.LocalOrdersAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class to use to hold an observer for LiveData
 */

final class OrderListObserver<T> implements Observer<List<OrderEntity>> {

    final LocalOrdersFragment fragment;

    public final void onChanged(List<OrderEntity> localOrders) {
        // A null list throws a NullPointerException instead of being treated as empty.
        if (localOrders == null) {
            Intrinsics.throwNpe();
        }

        if (!localOrders.isEmpty()) {
            this.fragment.getNoOrdersLayout().setVisibility(View.GONE);
            this.fragment.getProgressBar().setVisibility(View.GONE);
            Context context = this.fragment.getContext();
            RecyclerView recyclerView = this.fragment.getRecyclerView();
            // A new adapter is built on every change, so the list is rebuilt from the new data
            // rather than updated in place.
            recyclerView.setAdapter(new LocalOrdersAdapter(localOrders, context));
        } else {
            this.fragment.getProgressBar().setVisibility(View.GONE);
            this.fragment.getNoOrdersLayout().setVisibility(View.VISIBLE);
        }

    }

    OrderListObserver(LocalOrdersFragment fragment) {
        this.fragment = fragment;
    }
}
