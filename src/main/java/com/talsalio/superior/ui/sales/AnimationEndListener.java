package com.talsalio.superior.ui.sales;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
        final ProductSaleFragment fragment;
        AnimationEndListener(ProductSaleFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * After the exit animation, ma() runs first, then listener.j().
         */
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            this.fragment.ma();
            this.fragment.listener.j();
        }
    }
