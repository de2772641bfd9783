/*
 * Clears the activity's animation overlay when an animation ends, so its views do not remain.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RemoveViewsAnimatorListener extends AnimatorListenerAdapter {

    final AddPurchaseProductActivity activity;

    RemoveViewsAnimatorListener(AddPurchaseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The adapter's own handler runs first, then all child views of the overlay are removed.
        super.onAnimationEnd(animation);
        activity.animationOverlay.removeAllViews();

    }
}
