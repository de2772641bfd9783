/*
 * Receives the reply to the category save started by SaveCategoryClickListener and drives the
 * activity's UI through the listener's activity reference. A successful save shows a confirmation
 * that reads the name from the still-referenced input field, then subscribes SyncObserver to the
 * shared SyncManager status stream. SyncObserver later reloads the list on completion or closes
 * the activity on error. A 401 reports missing permission, while other HTTP errors and transport
 * failures only toast, leaving the add dialog open for a retry.
 */
package com.talsalio.superior.ui.products.category;

import android.util.Log;

import com.talsalio.superior.models.Categories;
import com.talsalio.superior.utils.SyncManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the activity's save response. progressDialog is dismissed on every path, including
 * network failure. addDialog is dismissed only on success and 401.
 */
class AddCategoryCallback implements Callback<Categories> {
    /**
     * Route to the activity's dialogs, name field and message helpers; SyncObserver also reaches
     * the activity through this field.
     */
    final SaveCategoryClickListener listener;

    AddCategoryCallback(SaveCategoryClickListener categoryClickListener) {
        listener = categoryClickListener;
    }

    @Override
    public void onResponse(Call<Categories> call, Response<Categories> response) {
        if (response.isSuccessful()) {
            listener.activity.progressDialog.dismiss();
            listener.activity.addDialog.dismiss();
            listener.activity.showToast(listener.activity.nameInput.getText().toString() + " category added successfully");

            //After successfully saved synchronise data (the list stays open to pick the new one)
            SyncManager manager = SyncManager.getInstance(listener.activity.getApplicationContext());
            manager.observeStatus().subscribe(new SyncObserver(this));
        } else if (response.code() == 401) {
            listener.activity.progressDialog.dismiss();
            listener.activity.showSnackbar("Permission Denied.You are not authorized to add products Category.");
            listener.activity.addDialog.dismiss();
        } else {
            listener.activity.progressDialog.dismiss();
            listener.activity.showToast("Error occured kindly Try again");
            Log.e("Error ", "onResponse: " + response.code() + " message " + response.message());
        }
    }

    @Override
    public void onFailure(Call<Categories> call, Throwable t) {
        listener.activity.progressDialog.dismiss();
        listener.activity.showToast("Error occured.Check your internet connections and Try again");
    }
}
