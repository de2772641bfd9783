/*
 * Processes the reply to the gross-profit-per-sale request and works directly on the fields of
 * GrossProfitPerSalesReportActivity. When data is present, only entries with profit above zero are
 * passed to the activity's static chart and list helpers, and the reply's total is sent to the
 * total display. An empty data list, a 401 and any other error code each show an error message or
 * a dialog.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.GrossProfitData;
import com.talsalio.superior.models.GrossProfitPerSaleReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GrossProfitSalesCallback implements Callback<GrossProfitPerSaleReport> {

    final GrossProfitPerSalesReportActivity activity;

    GrossProfitSalesCallback(final GrossProfitPerSalesReportActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFailure(Call<GrossProfitPerSaleReport> call, Throwable t) {
        Log.e("Response ", "Failure : " + t.getMessage());
    }

    @Override
    public void onResponse(Call<GrossProfitPerSaleReport> call, Response<GrossProfitPerSaleReport> response) {
        // Treats a 2xx status as having a body; body() is dereferenced below without a null check.
        if (response.isSuccessful()) {


            Log.e("Gross Profit Per Sale", "---Sales---\n " + response.body().getData().size());


            // The empty check comes before filtering, so a reply with only zero or negative
            // profits still makes the chart visible and passes an empty list.
            if (response.body().getData().isEmpty()) {

                GrossProfitPerSalesReportActivity.callShowError(this.activity, "There is no <b>" + this.activity.reportTitleText.getText().toString() + "</b> available");

            } else {

                this.activity.barChart.setVisibility(View.VISIBLE);

                List<GrossProfitData> profitList = new ArrayList<>();

                for (GrossProfitData item : response.body().getData()) {
                    // Profit is parsed from a string: "75" is kept, "0.0" is dropped, and text
                    // that is not a number throws NumberFormatException.
                    if (Float.valueOf(item.getProfit()) > 0) {
                        profitList.add(item);
                    }
                }

                GrossProfitPerSalesReportActivity.callPopulateChart(this.activity, profitList);
                GrossProfitPerSalesReportActivity.callPopulateRecyclerView(this.activity, profitList);

                // Uses the reply's total as sent, not a sum of the kept entries.
                GrossProfitPerSalesReportActivity.callShowTotalSales(this.activity, Float.valueOf(response.body().getTotal()));

            }

        } else {
            Log.e("Response ", "onResponse: " + response.code() + " message " + response.message());

            // Only 401 gets a dialog; other error codes show an error message.
            if (response.code() == 401) {
                this.activity.showAccessDeniedDialog();
            } else {
                GrossProfitPerSalesReportActivity.callShowError(this.activity, "Unable to load this report. Kindly retry again");
            }

        }

        // Reached from both the success and the error paths, so the progress bar always hides once
        // a reply arrives.
        this.activity.progressBar.setVisibility(View.GONE);

    }
}
