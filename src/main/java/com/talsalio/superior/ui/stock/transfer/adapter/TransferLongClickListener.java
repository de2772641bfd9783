/*
 * Long presses on a transfer row are consumed by returning true, which stops further long-click
 * handling; nothing else happens.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.view.View;

class TransferLongClickListener implements View.OnLongClickListener {
    final StockTransferAdapter adapter;

    TransferLongClickListener(StockTransferAdapter stockTransferAdapter) {
        this.adapter = stockTransferAdapter;
    }

    @Override 
    public boolean onLongClick(View view) {
        return true;
    }
}
