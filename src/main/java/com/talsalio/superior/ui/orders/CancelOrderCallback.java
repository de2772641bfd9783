/*
 * Retrofit callback for a cancel request raised from one row of OrderListAdapter. On success it
 * replaces that row with a copy whose state is "c" and rebinds only that position, so the row then
 * shows as cancelled. A network failure shows an error toast.
 */
package com.talsalio.superior.ui.orders;

import android.widget.Toast;

import com.talsalio.superior.models.CancleOrder;
import com.talsalio.superior.models.OrderListResults;

import lib.toast.styled.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CancelOrderCallback implements Callback<CancleOrder> {
    final OrderListAdapter adapter;
    final OrderListResults results;
    final int position;

    CancelOrderCallback(OrderListAdapter orderListAdapter, OrderListResults orderListResults, int pos) {
        adapter = orderListAdapter;
        results = orderListResults;
        position = pos;
    }

    @Override
    public void onFailure(Call<CancleOrder> call, Throwable e) {
        Toasty.error(adapter.context, "Cancle failed.Check your internet connection", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onResponse(Call<CancleOrder> call, Response<CancleOrder> response) {
        // A non-successful response gives no feedback and leaves the row unchanged.
        if (response.isSuccessful()) {
            Toasty.success(adapter.context, "This order is cancled successfully", Toast.LENGTH_SHORT, true).show();
            // Every field is copied from the old row except the state, which becomes "c".
            OrderListResults orderListResults = new OrderListResults(results.getId(), results.getCustomer(), results.getCustomerId(), results.getDateOfDelivery(), "c", results.getPlacedOn(), results.getFulfillingDate(), results.getFulfillingReceiptId());
            // position must still index the same order in adapter.orders when the reply arrives.
            adapter.orders.set(position, orderListResults);
            adapter.notifyItemChanged(position);
        }
    }


}
