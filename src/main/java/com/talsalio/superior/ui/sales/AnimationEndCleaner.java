/*
 * Once the fly-to-cart animation ends, removes every child of the activity's animation overlay,
 * not only the animated copy, so the temporary row does not stay on screen.
 */
package com.talsalio.superior.ui.sales;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndCleaner extends AnimatorListenerAdapter {
    final AddSaleProductsActivity activity;

    AnimationEndCleaner(AddSaleProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.animationOverlay.removeAllViews();
    }
}
