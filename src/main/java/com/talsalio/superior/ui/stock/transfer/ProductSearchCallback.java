/*
 * Handles the stock fetch started by AddTransferProductActivity.loadProducts. A successful
 * response fills the product list; a failed request or an unsuccessful code shows the no-products
 * layout, a Retry button, a message and a toast. Both outcomes hide the progress bar.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talsalio.superior.models.MyStock;
import com.talsalio.superior.ui.stock.transfer.adapter.ProductAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductSearchCallback implements Callback<List<MyStock>> {
    final AddTransferProductActivity activity;
    ProductSearchCallback(AddTransferProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<MyStock>> call, Throwable t) {
        activity.noProductsLayout.setVisibility(View.VISIBLE);
        activity.retryButton.setVisibility(View.VISIBLE);
        activity.messageText.setText("You do not have an active internet connection.Kindly Retry");
        Toast.makeText(activity.context, "No Internet", Toast.LENGTH_LONG).show();
        activity.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onResponse(Call<List<MyStock>> call, Response<List<MyStock>> response) {

        // isSuccessful is true only for HTTP 2xx codes; any other code falls to the else branch
        // with the generic message.
        if(response.isSuccessful()){
            // The divider is added on the first successful response only; a layout manager on each.
            if (activity.recyclerView.getItemDecorationCount() == 0) activity. recyclerView.addItemDecoration(new DividerItemDecoration(activity.context, DividerItemDecoration.VERTICAL));
            // Each successful response gets a fresh vertical layout manager and a new adapter over
            // the response body, replacing the one built in onCreate.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    activity.context, LinearLayoutManager.VERTICAL, false);
            activity.recyclerView.setLayoutManager(linearLayoutManager);
            activity.productAdapter = new ProductAdapter(response.body(),activity, activity.context,"ForResult");
            activity. recyclerView.setAdapter( activity.productAdapter);



        }else {
            activity.noProductsLayout.setVisibility(View.VISIBLE);
            activity.retryButton.setVisibility(View.VISIBLE);
            activity.messageText.setText("Something went wrong.Kindly retry");
            Toast.makeText(activity.context, "Something went wrong.Try again", Toast.LENGTH_LONG).show();
        }

        // Runs after either branch, so the spinner is hidden after any response.
        activity.progressBar.setVisibility(View.GONE);
    }
}
