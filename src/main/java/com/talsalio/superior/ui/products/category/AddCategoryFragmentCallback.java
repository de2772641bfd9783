/*
 * Handles the fragment's save reply, and every path dismisses progressDialog. A success starts a
 * network sync through the fragment, and a 401 shows a permission snackbar. Both then fall through
 * to close the add dialog. Other HTTP errors return early, so the form and the typed name stay for
 * a retry, and transport failures also leave the form open.
 */
package com.talsalio.superior.ui.products.category;

import android.util.Log;

import com.talsalio.superior.models.Categories;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddCategoryFragmentCallback implements Callback<Categories> {
    final SaveCategoryFragmentListener activity;

    AddCategoryFragmentCallback(SaveCategoryFragmentListener addCostsFragment) {
        activity = addCostsFragment;
    }

    @Override
    public void onResponse(Call<Categories> call, Response<Categories> response) {
        if (response.isSuccessful()) {
            activity.fragment.progressDialog.dismiss();
            //After successfully saved sync data
            activity.fragment.syncCategories();

        } else if (response.code() == 401) {
            activity.fragment.progressDialog.dismiss();
            activity.fragment.showSnackbar("Permission Denied.You are not authorized to add products Category.");
        } else {
            activity.fragment.progressDialog.dismiss();
            activity.fragment.showToast("Error occured kindly Try again");
            Log.e("Error ", "onResponse: " + response.code() + " message " + response.message());
            // Leaving here skips the addDialog dismissal below.
            return;
        }
        activity.fragment.addDialog.dismiss();
    }

    @Override
    public void onFailure(Call<Categories> call, Throwable t) {
        activity.fragment.progressDialog.dismiss();
        activity.fragment.showToast("Error occured.Check your internet connections and Try again");
    }
}
