/*
 * Retrofit callback that loads one product into the edit screen. Every outcome dismisses the
 * activity's progress dialog. A successful reply fills the form, stores the product and enables
 * saving, while a failed call or an error status shows a toast and closes the screen.
 */
package com.talsalio.superior.ui.products;

import android.app.ProgressDialog;
import android.widget.LinearLayout;

import com.talsalio.superior.models.BasicProduct;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductLoadCallback implements Callback<BasicProduct> {
    final EditProductsActivity activity;

    ProductLoadCallback(EditProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<BasicProduct> call, Throwable t) {
        this.activity.showToast("Error check your internet connection " + t.getMessage());
        ProgressDialog progressDialog = EditProductsActivity.getProgressDialog(this.activity);
        progressDialog.dismiss();
        this.activity.finish();
    }

    @Override
    public void onResponse(Call<BasicProduct> call, Response<BasicProduct> response) {
        ProgressDialog progressDialog;
        if (response.isSuccessful()) {
            // Saving is enabled only in this branch, after the form holds the loaded product.
            EditProductsActivity.fillFormFor(this.activity, response.body());
            EditProductsActivity.setProduct(this.activity, response.body());
            LinearLayout saveProductLayout = EditProductsActivity.getSaveProductLayout(this.activity);
            saveProductLayout.setEnabled(true);
            progressDialog = EditProductsActivity.getProgressDialog(this.activity);
            progressDialog.dismiss();
        } else {
            // A non-2xx status such as 404 shows its code and message, then closes the screen just
            // as a network failure does.
            this.activity.showToast("Error " + response.code() + " " + response.message());
            progressDialog = EditProductsActivity.getProgressDialog(this.activity);
            progressDialog.dismiss();
            this.activity.finish();
        }
    }
}
