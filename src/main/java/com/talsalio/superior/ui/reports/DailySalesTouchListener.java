/*
 * Touch listener that holds a DailySalesReport but handles no touches itself, returning false so
 * each event passes on.
 */
package com.talsalio.superior.ui.reports;

import android.view.MotionEvent;
import android.view.View;

class DailySalesTouchListener implements View.OnTouchListener {
    final DailySalesReport report;

    DailySalesTouchListener(DailySalesReport report) {
        this.report = report;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
