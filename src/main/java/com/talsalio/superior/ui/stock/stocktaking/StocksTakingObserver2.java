/*
 * Observer for a single stock-taking row. It shows the row's current quantity, stores the row on
 * the activity for later saves, and shows the not-available layout only when that quantity is 0.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.StocksTaking;

class StocksTakingObserver2 implements Observer<StocksTaking> {
    final AddStockCountActivity activity;

    StocksTakingObserver2(AddStockCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(StocksTaking stocksTaking) {
        activity.currentCountText.setText(String.valueOf(stocksTaking.getNewQuantity()));
        // ProductsObserver and the update threads later read this stored row, so it must be set
        // before a save is confirmed.
        activity.stockTaking = stocksTaking;

        // Only exactly 0 shows the layout; e.g. 5, or any negative value, hides it.
        if (stocksTaking.getNewQuantity() == 0) {
            activity.stockNotAvailableLayout.setVisibility(View.VISIBLE);
        } else {
            activity.stockNotAvailableLayout.setVisibility(View.GONE);
        }
    }
}
