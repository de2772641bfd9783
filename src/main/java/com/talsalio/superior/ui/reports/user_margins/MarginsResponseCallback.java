/*
 * Turns the margins report response into screen state for UserMarginsReportActivity, reading and
 * writing the activity's package-visible fields directly. A successful, non-empty response is
 * filtered to the entries whose user id matches the activity's selected user, and their margins go
 * to showMargins. Every other outcome shows the error layout with a message.
 */
package com.talsalio.superior.ui.reports.user_margins;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.Margin;
import com.talsalio.superior.models.UserMargins;
import com.talsalio.superior.models.UserMarginsData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MarginsResponseCallback implements Callback<UserMargins> {
    final UserMarginsReportActivity activity;

    MarginsResponseCallback(UserMarginsReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserMargins> call, Response<UserMargins> response) {
        if (response.isSuccessful()) {
            // An empty data list means the server had nothing for the requested range at all, as
            // opposed to nothing for this user.
            if (!response.body().getData().isEmpty()) {
                List<Margin> margins = new ArrayList<>();
                for (UserMarginsData userMarginsData : response.body().getData()) {
                    // Ids are compared with equals, so they match by value; selectedUser must be
                    // set, which loadMargins checks before sending the request.
                    if (userMarginsData.getUser().getId().equals(activity.selectedUser.getId())) {
                        margins.addAll(userMarginsData.getMargins());
                    }
                }
                if (!margins.isEmpty()) {
                    activity.showMargins(margins);
                } else {
                    activity.errorLayout.setVisibility(View.VISIBLE);
                    activity.errorText.setText("No UserMargins Data Available for " + activity.selectedUser.getFirstName());
                }

            } else {
                activity.errorLayout.setVisibility(View.VISIBLE);
                activity.errorText.setText("No UserMargins Data Available");
            }
        } else {
            Log.e("User Margins", "Error " + response.code() + " " + response.message());
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.errorText.setText("Oops!Something went wrong.Try again.");
        }
        // Hidden after every response branch, so the spinner stops whether data or an error is
        // shown.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<UserMargins> call, Throwable t) {
        Log.e("User Margins", "Failure " + " " + t.getMessage());
        // Reached when no HTTP response exists, for example on a network error, so there is no
        // status code to log.
        activity.progressBar.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
        activity.errorText.setText("Failed to get the data.Kindly check your internet connection.");
    }
}
