/*
 * Handles the result of the daily product sales request for DailyProductSalesActivity. A
 * successful body always feeds the chart, the list and the total into the activity, and adds a
 * no-data message when the list is empty. A non-2xx response ends in the access dialog or an error
 * message. That branch and a transport failure both hide the progress bar.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;

import com.talsalio.superior.models.DailyProductSales;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DailyProductSalesCallback implements Callback<DailyProductSales> {
    final DailyProductSalesActivity activity;

    DailyProductSalesCallback(DailyProductSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DailyProductSales> call, Response<DailyProductSales> response) {
        // Success assumes a non-null body whose data list and totals object are present; if either
        // is missing, this throws a NullPointerException before anything is shown.
        if (response.isSuccessful()) {
            activity.progressBar.setVisibility(View.GONE);

            if (!response.body().getData().isEmpty()) {
                activity.chart.setVisibility(View.VISIBLE);
                activity.showChart(response.body().getData());
                activity.showList(response.body().getData());
                activity.showTotalSales(response.body().getTotalSales().getTotalSale());
            } else {
                activity.showChart(response.body().getData());
                activity.showList(response.body().getData());
                activity.showTotalSales(response.body().getTotalSales().getTotalSale());
                // The current report title is wrapped in <b> tags, so the message names the empty
                // report in bold.
                activity.showError("There is no <b>" + activity.reportTitleView.getText().toString() + "</b> available");
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);

            // Only 401 opens the access dialog. Other error codes show an error message, with
            // the progress bar hidden.
            if (response.code() == 401) {
                activity.showAccessDenied();
            } else {
                activity.showError("Unable to load this report. Kindly retry again");
            }
        }
    }

    @Override
    public void onFailure(Call<DailyProductSales> call, Throwable t) {
        // onFailure covers calls that got no HTTP response, such as a dropped connection, hence
        // the connection message rather than a server error.
        activity.progressBar.setVisibility(View.GONE);
        activity.showError("You have no active Internet connection to access this report.Kindly connect and retry again");
    }
}
