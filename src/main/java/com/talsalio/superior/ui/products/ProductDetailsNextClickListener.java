package com.talsalio.superior.ui.products;

import android.view.View;

class ProductDetailsNextClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;


    ProductDetailsNextClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The index moves on first and is bounds-checked before get(), then that product loads.
        // Past the last product, the screen closes.
        if (activity.currentPosition + 1 < activity.productList.size()) {
            activity.currentPosition++;
            activity.loadProduct(activity.productList.get(activity.currentPosition).getId());
        }else{
            activity.finish();
            activity.showToast("This is the last Product");
        }
    }
}
