/*
 * Retrofit callback for the gross-profit-per-user request of a GrossProfitPerUsersReportActivity.
 * When the call fails, it shows a connection message through the activity's showError and hides
 * the activity's progress bar.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;

import com.talsalio.superior.models.GrossProfitPerUserReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GrossProfitReportCallback implements Callback<GrossProfitPerUserReport> {
    final GrossProfitPerUsersReportActivity activity;

    GrossProfitReportCallback(GrossProfitPerUsersReportActivity grossProfitPerUsersReportActivity) {
         activity = grossProfitPerUsersReportActivity;
    }

    @Override
    public void onResponse(Call<GrossProfitPerUserReport> call, Response<GrossProfitPerUserReport> response) {

    }

    @Override
    public void onFailure(Call<GrossProfitPerUserReport> call, Throwable t) {
        // Retrofit calls onFailure for transport errors such as a missing connection, not for HTTP
        // error statuses.
        activity.showError("You have no active Internet connection to access this report.Kindly connect and retry again");
        activity.progressBar.setVisibility(View.GONE);
    }
}
