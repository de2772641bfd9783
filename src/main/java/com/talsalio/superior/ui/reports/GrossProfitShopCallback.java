/*
 * Handles the reply to the gross-profit-per-location request through instance methods of
 * GrossProfitPerShopReportActivity: showError, showChart, populateList, showTotalSales and
 * showAccessDenied. A successful reply is filtered to locations with positive profit before it is
 * charted and listed. An empty reply, a 401 and any other status each end in an error display.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.GrossProfitPerLocationData;
import com.talsalio.superior.models.GrossProfitPerLocationReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GrossProfitShopCallback implements Callback<GrossProfitPerLocationReport> {

    final GrossProfitPerShopReportActivity activity;

    GrossProfitShopCallback(final GrossProfitPerShopReportActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onFailure(Call<GrossProfitPerLocationReport> call, Throwable t) {
        Log.e("Response ", "Failure : " + t.getMessage());
    }

    @Override
    public void onResponse(Call<GrossProfitPerLocationReport> call, Response<GrossProfitPerLocationReport> response) {
        // Any 2xx status counts as success, and body() is used without a null check.
        if (response.isSuccessful()) {


            Log.e("Gross Profit Per Shop", "---Sales---\n " + response.body().getData().size());


            // The check runs on the unfiltered data, so locations that all have zero or negative
            // profit still reach showChart with an empty list.
            if (response.body().getData().isEmpty()) {

                this.activity.showError("There is no <b>" + this.activity.reportTitleText.getText().toString() + "</b> available");

            } else {

                this.activity.barChart.setVisibility(View.VISIBLE);

                List<GrossProfitPerLocationData> profitList = new ArrayList<>();

                for (GrossProfitPerLocationData item : response.body().getData()) {
                    // Parses the profit string: "42" passes, "0" fails the test, and non-numeric
                    // text throws NumberFormatException.
                    if (Float.valueOf(item.getProfit()) > 0) {
                        profitList.add(item);
                    }
                }

                this.activity.showChart(profitList);
                this.activity.populateList(profitList);

                // The displayed total is the reply's own figure, not recomputed from profitList.
                this.activity.showTotalSales(Float.valueOf(response.body().getTotal()));

            }

        } else {
            Log.e("Response ", "onResponse: " + response.code() + " message " + response.message());

            // 401 is handled through showAccessDenied; other error codes show an error message.
            if (response.code() == 401) {
                this.activity.showAccessDenied();
            } else {
                this.activity.showError("Unable to load this report. Kindly retry again");
            }

        }

        // Runs after both the success and the error branches, so the progress bar is hidden for
        // every reply.
        this.activity.progressBar.setVisibility(View.GONE);

    }
}
