/*
 * View click handler that hands the tapped view to StockSectionedActivity.popup.
 */
package com.talsalio.superior.ui.stock;

import android.view.View;

final class PopupButtonClickListener implements View.OnClickListener {
    final StockSectionedActivity activity;

    PopupButtonClickListener(StockSectionedActivity stockSectionedActivity) {
        activity = stockSectionedActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.popup(v);
    }
}
