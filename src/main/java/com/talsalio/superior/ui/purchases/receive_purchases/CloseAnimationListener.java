/*
 * Closes the product dialog once its exit animation ends. It is attached by dismissWithAnimation,
 * and it dismisses the fragment before telling the host through the fragment's
 * BottomModalListener.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CloseAnimationListener extends AnimatorListenerAdapter {
    final PurchaseProductFragment fragment;

    CloseAnimationListener(PurchaseProductFragment purchaseProductFragment) {
        this.fragment = purchaseProductFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.fragment.dismiss();
        this.fragment.listener.onDismissRequested();
    }
}
