/*
 * Handles the reply to a product edit request. A successful status hands control to the edit
 * screen's syncAndFinish. A network failure or an error status shows a toast and dismisses the
 * screen's progress dialog, and the screen is not finished on those paths.
 */
package com.talsalio.superior.ui.products;

import android.app.ProgressDialog;
import android.util.Log;

import com.talsalio.superior.models.BasicProduct;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductEditCallback implements Callback<BasicProduct> {
    final EditProductsActivity activity;

    ProductEditCallback(EditProductsActivity editProductsActivity) {
        this.activity = editProductsActivity;
    }

    @Override
    public void onFailure(Call<BasicProduct> call, Throwable t) {
        this.activity.showToast("Error!Check your internet connections");
        ProgressDialog progressDialog = EditProductsActivity.getProgressDialog(this.activity);
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<BasicProduct> call, Response<BasicProduct> response) {
        // On success the progress dialog is not dismissed here; only the two error paths close it.
        if (response.isSuccessful()) {
            Log.e("Product Edit  ", "Succcess");
            this.activity.syncAndFinish();
            return;
        }
        this.activity.showToast("Error!Kindly Try again");
        ProgressDialog progressDialog = EditProductsActivity.getProgressDialog(this.activity);
        progressDialog.dismiss();
    }
}
