/*
 * Runs after the fragment's closing animation ends: dismisses the dialog, then notifies the host
 * listener.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DismissAnimationListener extends AnimatorListenerAdapter {
    final TransferProductFragment fragment;

    DismissAnimationListener(TransferProductFragment transferProductFragment) {
        this.fragment = transferProductFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Dismissing only at animation end lets the shrink-and-fade play out first; onDismiss
        // follows dismiss.
        this.fragment.dismiss();
        this.fragment.listener.onDismiss();
    }
}
