/*
 * Clears the activity's animation overlay once an animation ends.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AddProductAnimationListener extends AnimatorListenerAdapter {
    final AddTransferProductActivity activity;

    AddProductAnimationListener(AddTransferProductActivity addTransferProductActivity) {
        this.activity = addTransferProductActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Removing all children of the overlay drops the views the animation drew, so the overlay
        // is empty before the next animation.
        this.activity.animationOverlay.removeAllViews();
    }
}
