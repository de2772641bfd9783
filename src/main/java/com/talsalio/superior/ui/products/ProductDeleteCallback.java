/*
 * Handles the server's reply to a product delete. On success it tells the user, starts a
 * background thread to remove the local copy and closes the details screen. On an error response
 * or a network failure it shows a retry message, and for an error response it also logs the body.
 */
package com.talsalio.superior.ui.products;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductDeleteCallback implements Callback<Void> {
    ProductDeleteCallback(ProductDetailsActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    final ProductDetailsActivity activity;
    final String productId;

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()){
            Toast.makeText(activity.context, "Deleted successfully", Toast.LENGTH_SHORT).show();
            // The local row is removed only after the server confirms the delete, so a rejected
            // delete leaves the local copy in place.
            new DeleteLocalProductThread(this).start();
            activity.finish();
        }else {
            Toast.makeText(activity.context, "Failed to delete.Try again", Toast.LENGTH_SHORT).show();
            try {
                // Reading the error body can throw IOException, which is caught and printed here.
                Log.e("Error deleting ", "==" + response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Toast.makeText(activity.context, "Failed to delete.Try again", Toast.LENGTH_SHORT).show();
    }
}
