/*
 * View click handler that calls loadStock on StockSectionedActivity and then shows a long toast.
 * The toast appears once loadStock returns.
 */
package com.talsalio.superior.ui.stock;

import android.view.View;
import android.widget.Toast;

final class ReloadClickListener implements View.OnClickListener {
    final StockSectionedActivity activity;

    ReloadClickListener(StockSectionedActivity stockSectionedActivity) {
        activity = stockSectionedActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadStock();
        Toast.makeText(activity, "Loading your stock.Kindly wait ...", Toast.LENGTH_LONG).show();
    }
}
