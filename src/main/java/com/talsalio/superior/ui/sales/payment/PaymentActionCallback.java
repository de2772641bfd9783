/*
 * Scrolls the activity's nested scroll view to a given view once an animation ends.
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.View;

import com.talsalio.superior.utils.AnimationHelper;

public final class PaymentActionCallback implements AnimationHelper.AnimationEndCallback {
    final AddExtrasToReceiptActivity activity;
    final View view;

    PaymentActionCallback(AddExtrasToReceiptActivity addExtrasToReceiptActivity, View view) {
        this.activity = addExtrasToReceiptActivity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd() {
        // Waiting for the animation to end means the scroll uses the view's position after the
        // animation.
        this.activity.scrollToView(this.activity.getNested_scroll_view(), this.view);
    }
}
