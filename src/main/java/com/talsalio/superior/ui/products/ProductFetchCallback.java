/*
 * Stores the returned basic product on the activity when the response is successful and has a
 * body. Otherwise, and on a network failure, activity.basicProduct keeps its previous value;
 * ProductImageUploadCallback checks that value before updating the image.
 */
package com.talsalio.superior.ui.products;

import com.talsalio.superior.models.BasicProduct;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductFetchCallback implements Callback<BasicProduct> {
    ProductFetchCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    final ProductDetailsActivity activity;

    @Override
    public void onResponse(Call<BasicProduct> call, Response<BasicProduct> response) {
        if (response.isSuccessful() && response.body() != null){
            activity.basicProduct = response.body();
        }
    }

    @Override
    public void onFailure(Call<BasicProduct> call, Throwable t) {
    }
}
