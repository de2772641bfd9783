/*
 * Handles the reply to the gross-profit-per-product request and reads and writes the views of
 * GrossProfitPerProductReportActivity directly. A successful reply with data is filtered to rows
 * with positive profit; those rows go to the activity's static chart and list helpers, and the
 * reply's total goes to the total display. An empty reply, a 401 and any other error code each
 * show a message or a dialog.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.GrossProfitPerProductData;
import com.talsalio.superior.models.GrossProfitPerProductReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GrossProfitProductCallback implements Callback<GrossProfitPerProductReport> {

    final GrossProfitPerProductReportActivity activity;


    GrossProfitProductCallback(final GrossProfitPerProductReportActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onFailure(Call<GrossProfitPerProductReport> call, Throwable t) {
        Log.e("Response ", "Failure : " + t.getMessage());
    }

    @Override
    public void onResponse(Call<GrossProfitPerProductReport> call, Response<GrossProfitPerProductReport> response) {
        // A 2xx reply is treated as carrying a body; body() is read here without a null check.
        if (response.isSuccessful()) {


            Log.e("Gross Profit Product", "---Sales---\n " + response.body().getData().size());


            // Emptiness is checked before filtering, so data made up only of zero or negative
            // profits still takes the chart path, with an empty list.
            if (response.body().getData().isEmpty()) {

                GrossProfitPerProductReportActivity.callShowError(this.activity, "There is no <b>" + this.activity.reportTitleText.getText().toString() + "</b> available");

            } else {

                this.activity.barChart.setVisibility(View.VISIBLE);

                List<GrossProfitPerProductData> profitList = new ArrayList<>();

                for (GrossProfitPerProductData item : response.body().getData()) {
                    // Profit arrives as text and is parsed here: "120.5" is kept, "0" and "-3" are
                    // dropped, and a non-numeric string throws NumberFormatException.
                    if (Float.valueOf(item.getProfit()) > 0) {
                        profitList.add(item);
                    }
                }

                GrossProfitPerProductReportActivity.callPopulateChart(this.activity, profitList);
                GrossProfitPerProductReportActivity.callPopulateRecyclerView(this.activity, profitList);

                // The total shown comes from the reply itself, not from a sum over the filtered
                // rows.
                GrossProfitPerProductReportActivity.callShowTotalSales(this.activity, Float.valueOf(response.body().getTotal()));

            }

        } else {
            Log.e("Response ", "onResponse: " + response.code() + " message " + response.message());

            // Only 401 gets a dialog; other error codes show an error message.
            if (response.code() == 401) {
                this.activity.showAccessDeniedDialog();
            } else {
                GrossProfitPerProductReportActivity.callShowError(this.activity, "Unable to load this report. Kindly retry again");
            }

        }

        // Runs after every branch of onResponse, so the progress bar hides whether data, an empty
        // notice or an error was shown.
        this.activity.progressBar.setVisibility(View.GONE);

    }
}
