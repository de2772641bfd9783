/*
 * Handles the reply to the return post sent by ReturnModalFragment.submitReturn. Success shows a
 * toast, starts a data sync and opens an info dialog whose OK dismisses the modal. An HTTP error
 * shows a message chosen by status code and dismisses the modal. A network failure shows a toast
 * and brings the save button back.
 */
package com.talsalio.superior.ui.returns;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.ReturnsItems;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReturnPostCallback implements Callback<ReturnsItems> {
    final ReturnModalFragment fragment;
    /**
     * Holds the units text passed as fetchedBackUnits, so for units "3" the success message reads
     * "You have successfully returned 3 <product> successfully".
     */
    final String receiptNumber;

    ReturnPostCallback(ReturnModalFragment returnModalFragment, String s) {
        this.fragment = returnModalFragment;
        this.receiptNumber = s;
    }

    @Override
    public void onFailure(Call<ReturnsItems> call, Throwable t) {
        Log.e("Failed", "Returns Items: Post" + t.getMessage());
        fragment.showToast("Error occured while recording Returns.Check your internet connections try again");
        fragment.progressBar.setVisibility(View.GONE);
        fragment.saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ReturnsItems> call, Response<ReturnsItems> response) {
        if (response.isSuccessful()) {
            Log.e("Success", "Returns Items: Post");
            fragment.showToast("Returns Saved Successfully");
            fragment.syncData();
            fragment.showInfoDialog("Success", "You have successfully returned " + receiptNumber + " " + ReturnModalFragment.selectedItem.getProductName() + " successfully");

        } else {
            Log.e("Failes", "Returns Items: Post" + response.code() + " msg " + response.message() + "body " + response.body());
            fragment.showToast("Error occured while recording Returns.Kindly try again");
            // Authorization and server errors are reported as such; other non-2xx codes are reported
            // as the product having already been returned.
            int code = response.code();
            // Example: 403 or 502 gives the could-not-be-recorded text, while 404 or 409 gives the
            // already-returned text.
            if (code == 401 || code == 403 || code >= 500) {
                fragment.showInfoDialog("Error", "Returns for " + ReturnModalFragment.selectedItem.getProductName() + " could not be recorded (error " + code + "). Kindly try again");
            } else {
                fragment.showInfoDialog("Error", "This product " + ReturnModalFragment.selectedItem.getProductName() + " is already returned");
            }
            // The info dialog is built on the activity, so it stays on screen after this fragment
            // is dismissed.
            fragment.dismiss();
            fragment.progressBar.setVisibility(View.GONE);
            fragment.saveButton.setVisibility(View.VISIBLE);

        }
    }
}
