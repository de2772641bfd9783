/*
 * Handles the Retrofit response for the order list of an OrderListFragment. Every outcome hides
 * the progress bar and stops the swipe-refresh spinner. A successful non-empty body, when the
 * fragment has an order state, is handed to displayOrders. An empty body or a missing state shows
 * the no-orders layout instead.
 */
package com.talsalio.superior.ui.orders.fragments;

import android.util.Log;
import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderLoadCallback implements Callback<List<com.talsalio.superior.models.CustomerOrderReturned>> {
    OrderLoadCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A failed call only logs the throwable's message. It does not show the no-orders layout, so
     * the screen otherwise stays as it was.
     */
    public void onFailure(@NotNull Call call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.fragment.getProgressBar().setVisibility(View.GONE);
        StringBuilder message = (new StringBuilder()).append("failure ");
        CharSequence errorMessage = t.getMessage();
        Log.e("All Orders", message.append(errorMessage).toString());
        this.fragment.getSwipeLayout().setRefreshing(false);
    }

    public void onResponse(@NotNull Call call, @NotNull Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        this.fragment.getSwipeLayout().setRefreshing(false);
        this.fragment.getProgressBar().setVisibility(View.GONE);
        if (response.isSuccessful()) {
            Object body = response.body();
            // A successful response with a null body throws rather than reaching the empty-state
            // view.
            if (body == null) {
                Intrinsics.throwNpe();
            }

            // Both a non-empty body and a non-null order state are needed. For example, an empty
            // list, or orders with a null state, both end at the no-orders layout below.
            if (!((List) body).isEmpty() && this.fragment.getOrderState() != null) {
                body = response.body();
                if (body == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkNotNullExpressionValue(body, "response.body()!!");
                List orders = (List) body;
                String orderState = this.fragment.getOrderState();
                if (orderState == null) {
                    Intrinsics.throwNpe();
                }

                this.fragment.displayOrders(orders, orderState);
                return;
            }

            this.fragment.getNoOrdersLayout().setVisibility(View.VISIBLE);
        } else {
            // A non-successful HTTP status is only logged and does not show the no-orders layout.
            Log.e("All Orders", "Error" + response);
        }

    }

    final OrderListFragment fragment;
}
