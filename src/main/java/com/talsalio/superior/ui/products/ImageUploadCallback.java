/*
 * Handles the reply to an image upload for the edit screen. A successful reply with a body becomes
 * four paths, each the returned base joined by a slash to one image variant. These are passed to
 * saveProductWithImages in a set order: image, square, portrait, landscape. A network failure or
 * an unsuccessful status only shows a toast and logs under the tag given at construction; the
 * product is not saved in those cases.
 */
package com.talsalio.superior.ui.products;

import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.models.ProductImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ImageUploadCallback implements Callback<ProductImage> {
    final EditProductsActivity activity;
    /**
     * Log tag chosen by the caller and used for every log line here.
     */
    final String tag;

    ImageUploadCallback(EditProductsActivity editProductsActivity, String tag) {
        this.activity = editProductsActivity;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<ProductImage> call, Throwable t) {
        Toast.makeText(EditProductsActivity.getContext(this.activity), "Failed to save Image ", Toast.LENGTH_SHORT).show();
        Log.e(this.tag, "onResponse: posted failed " + t.getMessage());
    }

    @Override
    public void onResponse(Call<ProductImage> call, Response<ProductImage> response) {
        if (response.isSuccessful()) {
            Log.e(this.tag, "onResponse: posted successfull " + response.body());
            // A successful status with an empty body does nothing further: no toast and no save.
            if (response.body() != null) {
                ProductImage productImage = response.body();
                // Example: a base of "img" and an image of "a.jpg" give "img/a.jpg" as entry 0;
                // square, portrait and landscape follow as entries 1 to 3.
                List imagePaths = new ArrayList();
                StringBuilder sb = new StringBuilder();
                sb.append(productImage.getBase());
                sb.append('/');
                sb.append(productImage.getImage());
                imagePaths.add(sb.toString());
                imagePaths.add(productImage.getBase() + "/" + productImage.getSquare());
                imagePaths.add(productImage.getBase() + "/" + productImage.getPortrait());
                imagePaths.add(productImage.getBase() + "/" + productImage.getLandscape());
                this.activity.saveProductWithImages(imagePaths);
            }
            return;
        }
        Toast.makeText(EditProductsActivity.getContext(this.activity), "Error saving Image", Toast.LENGTH_SHORT).show();
        // The log line reads "onResponse: " followed by the status code, a space and the error
        // body text.
        StringBuilder errorLog = new StringBuilder();
        errorLog.append("onResponse: ");
        errorLog.append(response.code());
        errorLog.append(" ");
        ResponseBody errorBody = response.errorBody();
        try {
            // string() consumes the body, so it can be read only once. If reading it fails,
            // the exception message is logged in its place.
            errorLog.append(errorBody.string());
        } catch (IOException e) {
            errorLog.append(e.getMessage());
        }
        Log.e(this.tag, errorLog.toString());
    }

    /* Rethrows a checked exception without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
