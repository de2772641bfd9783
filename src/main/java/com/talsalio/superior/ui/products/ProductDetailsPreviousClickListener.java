package com.talsalio.superior.ui.products;

import android.view.View;

class ProductDetailsPreviousClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsPreviousClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Steps back, then loads the product there. For example, at 2 it loads index 1. At the
        // first product, a click closes the screen.
        if (activity.currentPosition>0) {
            activity.currentPosition--;
            activity.loadProduct(activity.productList.get(activity.currentPosition).getId());
        }else{
            activity.finish();
        }
    }
}
