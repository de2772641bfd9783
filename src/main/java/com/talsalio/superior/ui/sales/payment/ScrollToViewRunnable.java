/*
 * Scrolls a NestedScrollView to the target view's bottom edge, used as the vertical offset.
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

final class ScrollToViewRunnable implements Runnable {
    final NestedScrollView scrollView;
    final View target;

    ScrollToViewRunnable(NestedScrollView nestedScrollView, View view) {
        this.scrollView = nestedScrollView;
        this.target = view;
    }

    @Override
    public final void run() {
        // getBottom() is measured from the target's parent.
        this.scrollView.scrollTo(500, this.target.getBottom());
    }
}
