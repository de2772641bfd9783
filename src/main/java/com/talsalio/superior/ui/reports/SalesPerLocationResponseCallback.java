/*
 * Turns the sales-per-location response into a bar chart, a list and a total on
 * SalesPerLocationReportActivity. Locations whose sales figure parses to zero or less are left out
 * of the chart and the list, while the total is taken from the response itself. A 401 opens the
 * access dialog and other error codes show a message. The progress bar is hidden after every
 * onResponse branch, while onFailure only logs.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.SalesLocationReport;
import com.talsalio.superior.models.SalesPerLocationReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SalesPerLocationResponseCallback implements Callback<SalesPerLocationReport> {
    final SalesPerLocationReportActivity activity;

    SalesPerLocationResponseCallback(SalesPerLocationReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SalesPerLocationReport> call, Response<SalesPerLocationReport> response) {
        if (response.isSuccessful()) {
            Log.e("Sales Per Location", "---Sales---\n " + response.body().getData().size());
            // The chart is made visible before filtering, so a response holding only zero sales
            // still shows the chart with an empty list.
            if (!response.body().getData().isEmpty()) {
                activity.barChart.setVisibility(View.VISIBLE);
                List<SalesLocationReport> salesPerLocation = new ArrayList<>();
                for (SalesLocationReport salesLocationReport : response.body().getData()) {
                    // sales is a string parsed with Float.valueOf, which throws
                    // NumberFormatException on non-numeric text. With "12.5" and "0", only the
                    // "12.5" location is charted and listed.
                    if (Float.valueOf(salesLocationReport.getSales()) > 0) {
                        salesPerLocation.add(salesLocationReport);
                    }
                }
                activity.showBarChart(salesPerLocation);
                activity.showReportList(salesPerLocation);
                // The total comes from the response, not from summing the kept locations.
                activity.showTotalSales(Float.valueOf(response.body().getTotal()));
            } else {
                // The report title text is placed inside <b> tags so the empty report is named in
                // bold.
                activity.showError("There is no <b>" + activity.reportTitleText.getText().toString() + "</b> available");
            }
        } else {
            Log.e("Response ", "onResponse: " + response.code() + " message " + response.message());

            // Only 401 opens the access dialog. Other error codes show an error message.
            if (response.code() == 401) {
                activity.showAccessDeniedDialog();
            } else {
                activity.showError("Unable to load this report. Kindly retry again");
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<SalesPerLocationReport> call, Throwable t) {
        // Only the throwable's message is logged here; the activity's views stay as they were.
        Log.e("Response ", "Failure : " + t.getMessage());
    }
}
