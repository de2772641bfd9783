/*
 * Handles the reply to updating a product's image. On success it tells the user and starts a sync
 * whose tasks each run on a new thread. On an error response or a network failure it saves the
 * activity's selected image URI through saveImageReference and asks the user to try again.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.utils.SyncManager3;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductImageUpdateCallback implements Callback<BasicProduct> {
    ProductImageUpdateCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    final ProductDetailsActivity activity;

    @Override
    public void onResponse(Call<BasicProduct> call, Response<BasicProduct> response) {
        if (response.isSuccessful()) {
            activity.showToast("Product Image Update Successfully");

            SuperiorApi api = RetrofitProvider.getClient(activity.context).create(SuperiorApi.class);

            SyncManager3.init(api , runnable -> new Thread(runnable).start(), activity.context).startSync();
        } else {
            activity.saveImageReference(activity.selectedImageUri);
            activity.showToast("Something went wrong with the product image update.Try again");
        }
        // Runs after both branches, so the upload indicator is hidden whether or not the update
        // succeeded.
        activity.uploadStatus.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<BasicProduct> call, Throwable t) {
        activity.saveImageReference(activity.selectedImageUri);
        activity.showToast("Something went wrong with the product image update.Try again");
        activity.uploadStatus.setVisibility(View.GONE);
    }
}
