/*
 * RxJava Action bound to a MainActivityDash whose run() does nothing, so running it has no effect.
 */
package com.talsalio.superior.ui;

import io.reactivex.functions.Action;

class DashboardAction implements Action {
    final MainActivityDash dashboard;

    DashboardAction(MainActivityDash md) {
        this.dashboard = md;
    }

    @Override
    public void run() throws Exception {
    }
}
