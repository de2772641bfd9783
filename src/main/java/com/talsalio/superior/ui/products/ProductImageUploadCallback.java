/*
 * Handles the reply to a product image upload. A successful reply becomes four URLs, which go to
 * activity.updateProduct once the basic product has been fetched. An error response or a network
 * failure instead saves imageUri through saveImageReference and shows a retry message. Every path
 * hides the upload indicator.
 */
package com.talsalio.superior.ui.products;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.ProductImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductImageUploadCallback implements Callback<ProductImage> {
    ProductImageUploadCallback(ProductDetailsActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    final ProductDetailsActivity activity;
    final Uri imageUri;

    @Override
    public void onResponse(Call<ProductImage> call, Response<ProductImage> response) {
        if (response.isSuccessful()){
            // The body is assumed non-null on success; a successful reply with no body throws
            // NullPointerException at the first getter.
            ProductImage image = response.body();
            List<String> list = new ArrayList<>();
            // Each entry is the base joined by "/" to another part of the response, in the order
            // image, square, portrait, landscape.
            list.add(image.getBase()+"/"+image.getImage());
            list.add(image.getBase()+"/"+image.getSquare());
            list.add(image.getBase()+"/"+image.getPortrait());
            list.add(image.getBase()+"/"+image.getLandscape());
            // basicProduct is filled by ProductFetchCallback. If that fetch has not succeeded, the
            // URLs are dropped and the user is asked to retry, and no image reference is saved on
            // this path.
            if (activity.basicProduct != null){
                activity.updateProduct(list);
            }else{
                activity.showToast("Something went wrong.Kindly try again");
            }
            activity.uploadStatus.setVisibility(View.GONE);
        }else{
            activity.showToast("Something went wrong.Try again");
            activity.saveImageReference(imageUri);
            activity.uploadStatus.setVisibility(View.GONE);
            try {
                // Reading the error body can throw IOException, which is caught and printed.
                Log.e("Saving Image", "===" + response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ProductImage> call, Throwable t) {
        activity.showToast("Something went wrong.Try again");
        Log.e("Saving Image", "===" + t.getMessage());
        activity.saveImageReference(imageUri);
        activity.uploadStatus.setVisibility(View.GONE);
    }
}
