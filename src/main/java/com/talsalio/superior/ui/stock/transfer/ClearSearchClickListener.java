/*
 * Clears the product search field when its clear button is tapped.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final AddTransferProductActivity activity;

    ClearSearchClickListener(AddTransferProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Setting empty text also notifies the field's text watchers.
        activity.searchInput.setText("");
    }
}
