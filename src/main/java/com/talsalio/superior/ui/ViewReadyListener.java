/*
 * Animation-end callback that, once the animation finishes, asks SalesFragment.scrollToView to
 * scroll contentScroll to the view captured at construction.
 */
package com.talsalio.superior.ui;

import android.view.View;

import com.talsalio.superior.utils.AnimationHelper;

class ViewReadyListener implements AnimationHelper.AnimationEndCallback {
    final SalesFragment fragment;
    final View view;

    ViewReadyListener(SalesFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationEnd() {
        SalesFragment.scrollToView(fragment.contentScroll, view);
    }
}
