/*
 * Animator listener that sets the SalesFragment's progress bar to GONE once the animation ends, so
 * the bar no longer takes layout space.
 */
package com.talsalio.superior.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final SalesFragment fragment;

    HideViewAnimatorListener(SalesFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.progressBar.setVisibility(View.GONE);
    }
}
