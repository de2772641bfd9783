/*
 * Animator listener that dismisses the held EditSaleFragment once an animation ends, after the
 * adapter base class runs its own end handling.
 */
package com.talsalio.superior.ui.sales;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DismissOnAnimationEndListener extends AnimatorListenerAdapter {
    final EditSaleFragment fragment;

    DismissOnAnimationEndListener(EditSaleFragment f) {
        fragment = f;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.dismiss();
    }
}
