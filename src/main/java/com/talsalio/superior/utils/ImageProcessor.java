/*
 * Serves as the Completable action behind ProductImageManager.cacheProducts and runs on an io
 * thread. For each product that has image URLs, it requests a download of the first URL, named
 * after the product's id.
 */
package com.talsalio.superior.utils;

import android.util.Log;

import com.talsalio.superior.models.Products;

import io.reactivex.functions.Action;

import java.util.Collection;
import java.util.List;

public final class ImageProcessor implements Action {
    final ProductImageManager manager;
    final List products;

    ImageProcessor(ProductImageManager manager, List products) {
        this.manager = manager;
        this.products = products;
    }

    @Override
    public void run() {
        Log.e("Images", "Processing....");
        // Each element of the raw list is cast, so an element that is not a Products throws
        // ClassCastException.
        for (Products product : (List<Products>) products) {
            Collection images = product.getImageUrls();
            if (!images.isEmpty()) {
                String image = product.getImageUrls().get(0);
                ProductImageManager.downloadProductImage(manager, image, product.getId());
            }
        }
    }
}
