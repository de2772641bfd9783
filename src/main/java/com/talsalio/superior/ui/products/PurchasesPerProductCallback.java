/*
 * Fills the purchases chart and list on ProductDetailsActivity from a Retrofit purchases report. A
 * successful non-empty reply is filtered to positive purchase rows for the activity's current
 * product and handed to both show methods with the stored date range. An empty reply hides the
 * chart and shows a no-purchase message. A failure shows a connection message, and each callback
 * hides the progress bar at its end.
 */
package com.talsalio.superior.ui.products;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.PurchasesPerProduct;
import com.talsalio.superior.models.PurchasesPerProductReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PurchasesPerProductCallback implements Callback < PurchasesPerProductReport >{

    final ProductDetailsActivity activity;
    final String startDate;
    /**
     * The dates are only forwarded to showPurchasesList; nothing here parses them.
     */
    final String endDate;

    PurchasesPerProductCallback(ProductDetailsActivity activity, String startDate, String endDate) {

        this.activity = activity;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onResponse(Call<PurchasesPerProductReport> call, Response<PurchasesPerProductReport> response) {

        if(response.isSuccessful()) {

            // Logs the unfiltered row count, before the product and positive-amount filter is
            // applied.
            Log.e("Purchases Per Product", "---Sales---\n "+response.body().getData().size());
            if (!response.body().getData().isEmpty()) {

                activity.barChart.setVisibility(View.VISIBLE);
                List<PurchasesPerProduct> purchasesData =  new ArrayList<>();
                for(PurchasesPerProduct data: response.body().getData()) {

                    // getPurchase must be a numeric string, or Float.valueOf throws; rows at or
                    // below zero, and rows of other products, are dropped.
                    if (Float.valueOf(data.getPurchase()) > 0 && data.getProduct().getId().equals(activity.product.getId())) {
                        purchasesData.add(data);
                    }
                }
                // Unlike the sales path, the filtered list is passed on even when it is empty. For
                // example, if every row belongs to another product, both show methods receive an
                // empty list and no message is set.
                activity.showPurchasesChart(purchasesData);
                activity.showPurchasesList(purchasesData, startDate, endDate);
            }else {

                activity.barChart.setVisibility(View.GONE);
                activity.messageText.setVisibility(View.VISIBLE);
                activity.messageText.setText("No purchase data available for "+activity.product.getName());
            }

        }else {

            // A non-success code is only logged, and the chart and message are left as they were.
            Log.e("Response ", "onResponse: " + response.code()+" message "+response.message());
            int error = response.code();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<PurchasesPerProductReport> call, Throwable t) {

        Log.e("Response ", "Failure : " + t.getMessage());
        activity.progressBar.setVisibility(View.GONE);
        activity.messageText.setVisibility(View.VISIBLE);
        activity.messageText.setText("Oops!Check your internet connections.");
    }
}
