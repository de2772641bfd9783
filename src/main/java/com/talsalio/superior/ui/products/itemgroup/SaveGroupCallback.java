/*
 * Completes the save started by AddProductItemGroup.saveItemGroup, and dismisses the progress
 * dialog first on every outcome. Success toasts the name, returns RESULT_OK so ItemGroup reloads
 * its list, and closes the screen. A 403 shows a snackbar and a permission toast, other error
 * codes a generic toast, and a network failure an internet toast. These failure cases all leave
 * the form open for another try.
 */
package com.talsalio.superior.ui.products.itemgroup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.talsalio.superior.models.GroupsResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveGroupCallback implements Callback<GroupsResults> {
    final AddProductItemGroup activity;
    SaveGroupCallback(AddProductItemGroup activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(Call<GroupsResults> call, Response<GroupsResults> response)
    {
        if (response.isSuccessful())
        {
            activity.pDialog.dismiss();
            activity.showToast(activity.nameInput.getText().toString()+" saved successfully");
            Intent returnIntent = new Intent();
            // The data URI is just the text "ItemGroup"; ItemGroup's onActivityResult checks only
            // the result code.
            returnIntent.setData(Uri.parse("ItemGroup"));
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();
        } else {
            activity.pDialog.dismiss();
            if (response.code() == 403) {
                // A 403 shows both the snackbar and the toast.
                activity.showSnackbar("Forbidden.Kindly ask admin to add the Item Groups");
                activity.showToast("Permission Denied.Kindly Contact Admin to add ItemGroup.");
            } else {
                activity.showToast("Error occured kindly Try again");
            }
            Log.e("Error ", "onResponse: " + response.code() + " message " + response.message());
        }
    }

    @Override
    public void onFailure(Call<GroupsResults> call, Throwable t)
    {
        activity.pDialog.dismiss();
        activity.showToast("Error occured.Check your internet connections and Try again");
    }
}
