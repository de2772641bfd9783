package com.talsalio.superior.ui.products;

import android.view.View;

import com.talsalio.superior.utils.SwipeDetector.SwipeDirection;
import com.talsalio.superior.utils.SwipeDetector.SwipeListener;

class ProductDetailsSwipeListener implements SwipeListener {
    final ProductDetailsActivity activity;

    ProductDetailsSwipeListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipe(View view, SwipeDirection direction) {
        // Left-to-right behaves like the previous button and right-to-left like the next button.
        // In both cases the index moves first and the product there loads. Past either end, the
        // screen closes instead.
        if (direction == SwipeDirection.LEFT_TO_RIGHT) {

            if (activity.currentPosition>0) {
                activity.currentPosition--;
                activity.loadProduct(activity.productList.get(activity.currentPosition).getId());
            }else{
                activity.finish();
            }

        } else if (direction == SwipeDirection.RIGHT_TO_LEFT) {

            if (activity.currentPosition + 1<activity.productList.size()) {
                activity.currentPosition++;
                activity.loadProduct(activity.productList.get(activity.currentPosition).getId());
            }else{
                activity.finish();
                activity.showToast("This is the last Product");
            }
        }
    }
}
