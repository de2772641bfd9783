/*
 * Closes a ProductSaleFragment when an animator ends, then tells the fragment's listener. Attach
 * it to the exit animation so the dialog stays on screen until that animation has finished.
 */
package com.talsalio.superior.ui.sales;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
        final ProductSaleFragment fragment;
        AnimationEndListener(ProductSaleFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * After the exit animation, dismiss() runs first, then listener.onBottomModalInteraction().
         */
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            this.fragment.dismiss();
            this.fragment.listener.onBottomModalInteraction();
        }
    }
