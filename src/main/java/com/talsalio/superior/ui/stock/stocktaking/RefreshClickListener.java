/*
 * Click handler that reloads the activity's stock-taking data by calling loadStockTaking.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final AddStockCountActivity activity;

    RefreshClickListener(AddStockCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadStockTaking();
    }
}
