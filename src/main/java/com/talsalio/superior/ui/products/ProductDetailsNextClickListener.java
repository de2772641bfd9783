package com.talsalio.superior.ui.products;

import android.view.View;

import com.talsalio.superior.models.Products;

class ProductDetailsNextClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;


    ProductDetailsNextClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The index is bounds-checked before get(). The product at currentPosition is loaded and
        // then the index moves on. Once the index reaches size, the screen closes.
        if (activity.currentPosition<activity.productList.size()) {
            ProductDetailsActivity.loadProduct(activity, ((Products) activity.productList.get(activity.currentPosition)).getId());
            activity.currentPosition++;
        }else{
            activity.finish();
            activity.showToast("This is the last Product");
        }
    }
}
