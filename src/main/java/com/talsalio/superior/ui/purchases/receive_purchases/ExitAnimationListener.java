package com.talsalio.superior.ui.purchases.receive_purchases;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Calls fragment.dismiss() only after the exit animation has ended, so it follows the full 500 ms
 * shrink and fade.
 */
class ExitAnimationListener extends AnimatorListenerAdapter {
    EditPurchaseItemFragment fragment;

    ExitAnimationListener(EditPurchaseItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.dismiss();
    }
}
