/*
 * Handles the purchases-per-product report response for PurchasesPerProductReportActivity. On
 * success with data, it keeps products with a positive purchase value and passes them to the
 * chart, the list and the total display. An empty data list shows an error naming the current
 * report title, and an HTTP error shows an error message or, for 401, the access-denied dialog.
 * The progress bar is hidden after any received response, while a network failure is only logged
 * here.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.PurchasesPerProduct;
import com.talsalio.superior.models.PurchasesPerProductReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PurchasesPerProductCallback implements Callback<PurchasesPerProductReport> {

    final PurchasesPerProductReportActivity activity;

    PurchasesPerProductCallback(PurchasesPerProductReportActivity purchasesPerProductReportActivity) {
        activity = purchasesPerProductReportActivity;
    }

    @Override
    public void onFailure(Call<PurchasesPerProductReport> call, Throwable t) {
        Log.e("Response ", "Failure : " + t.getMessage());
    }

    @Override
    public void onResponse(Call<PurchasesPerProductReport> call, Response<PurchasesPerProductReport> response) {
        if (response.isSuccessful()) {

            Log.e("Purchases Per Product", "---Sales---\n " + response.body().getData().size());


            if (!response.body().getData().isEmpty()) {

                activity.barChart.setVisibility(View.VISIBLE);
                List<PurchasesPerProduct> purchasesPerProducts = new ArrayList<>();

                for (PurchasesPerProduct purchasesPerProduct : response.body().getData()) {
                    // Rows with a purchase value of zero or less are dropped: with rows of 0 and
                    // 40, only the 40 row reaches showChart and showList.
                    if (Float.valueOf(purchasesPerProduct.getPurchase()) > 0) {

                        purchasesPerProducts.add(purchasesPerProduct);
                    }
                }


                activity.showChart(purchasesPerProducts);
                activity.showList(purchasesPerProducts);
                // The total is the report's own total field, so it can differ from a sum of the
                // kept rows.
                activity.showTotalSales(Float.valueOf(response.body().getTotal()));
            } else {
                // The title text is wrapped in bold tags as part of the message.
                activity.showError("There is no <b>" + activity.reportTitle.getText().toString() + "</b> available");
            }


        } else {

            Log.e("Response ", "onResponse: " + response.code() + " message " + response.message());
            // Only 401 opens a dialog; any other error code shows an error message.
            if (response.code() == 401) {
                activity.showAccessDenied();
            } else {
                activity.showError("Unable to load this report. Kindly retry again");
            }
        }

        activity.progressBar.setVisibility(View.GONE);
    }


}
