/*
 * Runnable that scrolls the NestedScrollView vertically to target.getBottom(), a position measured
 * in the target's parent coordinates. The horizontal position is set to 500.
 */
package com.talsalio.superior.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

final class ScrollToBottomTask implements Runnable {
    final NestedScrollView scrollView;
    final View target;

    ScrollToBottomTask(NestedScrollView nsv, View v) {
        this.scrollView = nsv;
        this.target = v;
    }

    @Override
    public void run() {
        scrollView.scrollTo(500, target.getBottom());
    }
}
