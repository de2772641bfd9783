/*
 * Completion observer that writes the stored stock count onto the details screen and labels it In
 * Stock or Out of Stock.
 */
package com.talsalio.superior.ui.products;

import android.graphics.Color;
import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class ProductStockObserver implements CompletableObserver {
    final ProductDetailsActivity activity;


    ProductStockObserver(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

        if (activity.stock != null) {

            activity.stockCount.setText(activity.stock.getTotal()+" in stock");

            // The comparison uses the rounded total. A total of 4.6 rounds to 5, so with a minimum
            // of 5 it shows In Stock. A total of 0.4 rounds to 0 and shows Out of Stock whatever
            // the minimum.
            if(activity.stock.getMinimumRequired()>Math.round(activity.stock.getTotal()) || Math.round(activity.stock.getTotal()) <=0){
                activity.stockStatus.setText("Out of Stock");
                activity.stockStatus.setTextColor(Color.parseColor("#f5765d"));
            }else {
                activity.stockStatus.setText("In Stock");
                activity.stockStatus.setTextColor(Color.parseColor("#2fc447"));
            }
        } else {
            // A null stock only logs, and the labels keep their earlier text.
            Log.e("ProductDetails", "onComplete: no stock item");
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, so the stock labels stay unchanged.
        Log.e("Stock ", "onError: " + e.getMessage());
    }

}
