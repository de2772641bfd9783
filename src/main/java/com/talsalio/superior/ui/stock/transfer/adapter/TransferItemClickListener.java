/*
 * Opens TransferItemDetailsActivity for the transfer at the position captured when the row was
 * bound, passing its id under "transfer_id". The NEW_TASK flag lets the start work from a context
 * that is not an activity.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.stock.transfer.TransferItemDetailsActivity;

class TransferItemClickListener implements View.OnClickListener {
    final StockTransferAdapter adapter;
    final int position;

    TransferItemClickListener(StockTransferAdapter stockTransferAdapter, int position) {
        this.adapter = stockTransferAdapter;
        this.position = position;
    }

    @Override 
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, TransferItemDetailsActivity.class);
        intent.putExtra("transfer_id", this.adapter.transfers.get(this.position).getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(intent);
    }
}
