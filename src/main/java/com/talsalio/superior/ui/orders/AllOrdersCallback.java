/*
 * Retrofit callback for the request that loads all customer orders. Each returned order becomes an
 * OrderEntity in the shared list, and the list is shown through a new LocalOrdersAdapter. Both the
 * failure path and the response path first stop the swipe-refresh spinner and hide the progress
 * bar, so loading never stays visible after a reply or failure.
 */
package com.talsalio.superior.ui.orders;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.CustomerOrderReturned;
import com.talsalio.superior.models.OrderEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AllOrdersCallback implements Callback<List<CustomerOrderReturned>> {
    final OrdersActivity activity;
    /**
     * The list is cleared and refilled in place, so any other holder of this list sees the new
     * orders.
     */
    final List list;

    AllOrdersCallback(OrdersActivity ordersActivity, List ordersList) {
        activity = ordersActivity;
        list = ordersList;
    }

    @Override
    public void onFailure(Call<List<CustomerOrderReturned>> call, Throwable e) {
        activity.progressBar.setVisibility(View.GONE);
        Log.e("All Orders", "failure " + e.getMessage());
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<CustomerOrderReturned>> call, Response<List<CustomerOrderReturned>> response) {
        activity.swipeRefresh.setRefreshing(false);
        activity.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            // An empty body leaves the previous list untouched and only reveals the no-orders
            // layout.
            if (!response.body().isEmpty()) {
                list.clear();
                for (CustomerOrderReturned customerorder : response.body()) {
                    list.add(new OrderEntity(customerorder.getId(), customerorder.getCustomer().getId(), customerorder.getDateOfDelivery(), customerorder.getState(), customerorder.getPlacedOn(), customerorder.getCustomer().getName()));
                }
                activity.ordersRecycler.setAdapter(new LocalOrdersAdapter(list, activity.context));
                activity.noOrdersLayout.setVisibility(View.GONE);
            } else {
                activity.noOrdersLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-successful reply is only logged, and the list and no-orders layout keep their
            // current state.
            Log.e("All Orders", "Error" + response.toString());
        }
    }
}
