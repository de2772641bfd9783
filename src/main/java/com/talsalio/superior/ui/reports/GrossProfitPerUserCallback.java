/*
 * Handles the per-user gross profit report response by writing straight into the chart, list,
 * total and error views of the GrossProfitPerUsersReportActivity it holds. A non-empty result
 * keeps only users with profit above zero, charts and lists them, and shows the response's total.
 * An empty result shows an error naming the current report title.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.GrossProfitPerUserData;
import com.talsalio.superior.models.GrossProfitPerUserReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GrossProfitPerUserCallback implements Callback<GrossProfitPerUserReport> {
    final GrossProfitPerUsersReportActivity reportActivity;

    GrossProfitPerUserCallback(GrossProfitPerUsersReportActivity grossProfitPerUsersReportActivity) {
        reportActivity = grossProfitPerUsersReportActivity;
    }

    /**
     * A failure is only logged; the activity's views, the progress bar included, are left as they
     * are.
     */
    @Override
    public void onFailure(Call<GrossProfitPerUserReport> call, Throwable t) {
        Log.e("Response ", "Failure : " + t.getMessage());

    }

    @Override
    public void onResponse(Call<GrossProfitPerUserReport> call, Response<GrossProfitPerUserReport> response) {

        if (response.isSuccessful()) {
            Log.e("Gross Profit Per User", "---Sales---\n " + response.body().getData().size());
            if (!response.body().getData().isEmpty()) {
                reportActivity.barChart.setVisibility(View.VISIBLE);
                List<GrossProfitPerUserData> data = new ArrayList<>();
                // only users with a positive profit are charted and listed
                for (GrossProfitPerUserData profitPerUserData : response.body().getData()) {
                    if (Float.valueOf(profitPerUserData.getProfit()) > 0.0f) {
                        data.add(profitPerUserData);
                    }
                }
                reportActivity.showChart(data);
                reportActivity.populateList(data);
                // The total is the server's figure, not a sum of the filtered rows, so it still
                // counts users left out above.
                reportActivity.showTotalSales(Float.valueOf(response.body().getTotal()));
            } else {
                reportActivity.
                        showError("There is no <b>" +
                                reportActivity.reportTitleText.getText().toString()
                                + "</b> available");
            }

        } else {
            Log.e("Response ", "onResponse: " + response.code() + " message " + response.message());
            // A 401 opens the activity's access dialog; any other error code shows a retry
            // message.
            if (response.code() == 401) {
                reportActivity.showAccessDenied();
            } else {
                reportActivity.showError("Unable to load this report. Kindly retry again");
            }
        }
        // Reached after every HTTP response, successful or not, so the progress bar hides in all
        // those cases.
        reportActivity.progressBar.setVisibility(View.GONE);

    }
}
