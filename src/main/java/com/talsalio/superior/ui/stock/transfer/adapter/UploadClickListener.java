/*
 * The sync-button listener asks the adapter to enqueue the background transfer upload. Each tap
 * queues another work request.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.view.View;

class UploadClickListener implements View.OnClickListener {
    final StockTransferAdapter adapter;

    UploadClickListener(StockTransferAdapter stockTransferAdapter) {
        this.adapter = stockTransferAdapter;
    }

    @Override 
    public void onClick(View view) {
        this.adapter.uploadTransfers();
    }
}
