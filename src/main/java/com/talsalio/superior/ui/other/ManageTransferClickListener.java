/*
 * Click handler that starts StockTransferActivity from the Manage activity it was given at
 * construction; the intent carries no extras.
 */
package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.stock.transfer.StockTransferActivity;

/**
 * Manage tile: Opens a new stock transfer.
 */
class ManageTransferClickListener implements View.OnClickListener {
    /**
     * Serves both as the Context for the intent and as the activity that starts it.
     */
    final Manage activity;

    ManageTransferClickListener(Manage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, StockTransferActivity.class);
        activity.startActivity(intent);
    }
}
