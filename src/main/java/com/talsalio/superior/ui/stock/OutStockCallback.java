/*
 * Handles the result of the out-of-stock products request by switching the activity's progress
 * bar, empty card, error text, retry button and list. A failed call and a non-successful response
 * both show the card with a message and the retry button. An empty list shows the card without
 * retry. A non-empty list fills the list through an OutOfStockAdapter.
 */
package com.talsalio.superior.ui.stock;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talsalio.superior.models.ProductOutOfStock;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OutStockCallback implements Callback<List<ProductOutOfStock>> {
    final OutStockProductsActivity activity;

    OutStockCallback(OutStockProductsActivity activity) {
        this.activity = activity;
    }

    /**
     * Every failure that reaches here gets the same no-connection message, whatever the throwable.
     * The retry button runs the whole request again from the activity.
     */
    @Override
    public void onFailure(Call<List<ProductOutOfStock>> call, Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
        activity.noItemCard.setVisibility(View.VISIBLE);
        activity.errorMessageView.setText("You do not have an active internet connection.Kindly connect and retry");
        activity.retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<List<ProductOutOfStock>> call, Response<List<ProductOutOfStock>> response) {
        if (response.isSuccessful()) {
            // On success, body() is the parsed list. An empty list means nothing is out of stock,
            // so the card shows with retry hidden and the error text left as it already was.
            if (!response.body().isEmpty()) {
                activity.progressBar.setVisibility(View.GONE);
                activity.recyclerView.addItemDecoration(new DividerItemDecoration(activity.context, LinearLayout.HORIZONTAL));
                activity.recyclerView.addItemDecoration(new DividerItemDecoration(activity.context, LinearLayout.VERTICAL));
                LinearLayoutManager linearLayout = new LinearLayoutManager(activity.context, LinearLayoutManager.VERTICAL, false);
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.context));
                // The adapter uses the response list as given and the activity's context for its
                // item clicks.
                OutOfStockAdapter adapter = new OutOfStockAdapter(response.body(), activity.context);
                activity.recyclerView.setAdapter(adapter);
            } else {
                activity.progressBar.setVisibility(View.GONE);
                activity.noItemCard.setVisibility(View.VISIBLE);
                activity.retryButton.setVisibility(View.GONE);
            }

        } else {

            // For a non-successful response, the error card is shown with retry offered.
            activity.progressBar.setVisibility(View.GONE);
            activity.noItemCard.setVisibility(View.VISIBLE);
            activity.errorMessageView.setText("Something went wrong while loading products. Kindly retry");
            activity.retryButton.setVisibility(View.VISIBLE);
        }
    }

}
