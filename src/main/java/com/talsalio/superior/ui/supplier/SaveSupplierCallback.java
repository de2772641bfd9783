/*
 * Handles the server's reply to saving a supplier and reports the outcome on the supplier screen.
 * A success refreshes the screen's data and closes the form dialog. A failed or rejected request
 * leaves the form open so the user can retry. Every path ends by dismissing the activity's
 * progress dialog.
 */
package com.talsalio.superior.ui.supplier;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.models.Supplier;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SaveSupplierCallback implements Callback<Supplier> {
    final SupplierActivity activity;
    final Dialog dialog;
    final Supplier supplier;

    SaveSupplierCallback(SupplierActivity supplierActivity, Supplier supplier, Dialog dialog) {
        this.activity = supplierActivity;
        this.supplier = supplier;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<Supplier> call, Throwable t) {
        activity.toast("Something went wrong.Check your internet connection");
        Log.e("Supplier Post", "Failure " + t.getMessage());
        activity.getProgressDialog().dismiss();
    }

    @Override
    public void onResponse(Call<Supplier> call, Response<Supplier> response) {
        if (response.isSuccessful()) {
            activity.toast("Supplier " + supplier.getName() + " saved successfully");
            activity.syncData();
            dialog.dismiss();
        } else {
            activity.toast("Something went wrong.Kindly try again");
            // A 401 reply means this user may not create suppliers, so after a long notice the
            // whole activity closes instead of leaving the form open.
            if (response.code() == 401) {
                Toast.makeText(activity.getContext(), "Creating new supplier is unavailable for you at the moment.Kindly contact admin", Toast.LENGTH_LONG).show();
                activity.finish();
            }
        }
        activity.getProgressDialog().dismiss();
    }
}
