package com.talsalio.superior.ui.products;

import android.view.View;

import com.talsalio.superior.models.Products;

class ProductDetailsPreviousClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsPreviousClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Loads the product at currentPosition, then steps back. For example, at 2 it loads index
        // 2 and leaves 1. Once the index reaches -1, a click closes the screen.
        if (activity.currentPosition>=0) {
            ProductDetailsActivity.loadProduct(activity, ((Products) activity.productList.get(activity.currentPosition)).getId());
            activity.currentPosition--;
        }else{
            activity.finish();
        }
    }
}
