/*
 * Handles the result of the asynchronous save request started by
 * AddNewLocationActivity.saveLocation and reports the outcome through that activity. On success it
 * hands off to syncData, which dismisses the progress dialog and closes the screen; on a network
 * failure or an error status it dismisses the dialog itself.
 */
package com.talsalio.superior.ui.shoplocations;

import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.models.BusinessLocation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddLocationCallback implements Callback<BusinessLocation> {
    final AddNewLocationActivity activity;
    final BusinessLocation location;

    /**
     * Called when the request never got a response; the form stays open so the user can try again.
     */
    public void onFailure(Call<BusinessLocation> call, Throwable t) {
        activity.showProgress(false, "Loading");
        AddNewLocationActivity.showMessage(activity, "Error failed to add location.Kindly check your internet connections and try again");
        Log.e("Error failed ", " Failure " + t.getMessage());
    }

    public void onResponse(Call<BusinessLocation> call, Response<BusinessLocation> response) {
        if (response.isSuccessful()) {
            AddNewLocationActivity.showMessage(activity, "Location " + location.getName() + " added successfully");
            activity.syncData();
        } else {
            activity.showProgress(false, "Loading");
            AddNewLocationActivity.showMessage(activity, "Error failed to add location.Kindly add");
            // A 401 status also shows a long toast and closes the screen; any other error status
            // leaves the form open for another attempt.
            if (response.code() == 401) {
                Toast.makeText(activity.getContext(), "Adding business locations is unavailable for you at the moment.Kindly contact admin", Toast.LENGTH_LONG).show();
                activity.finish();
            }
        }
    }

    AddLocationCallback(AddNewLocationActivity activity, BusinessLocation location) {
        this.activity = activity;
        this.location = location;
    }
}
