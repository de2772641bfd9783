/*
 * Keeps a transfer row's item-count label current. Each time the observed item transfers change,
 * it writes the list size followed by " items" to the holder it was made for, so a three-element
 * list shows "3 items".
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ItemTransfer;

import java.util.List;

class TransferListObserver implements Observer<List<ItemTransfer>> {
    final StockTransferAdapter adapter;
    final StockTransferAdapter.StockTransferViewHolder holder;

    TransferListObserver(StockTransferAdapter stockTransferAdapter, StockTransferAdapter.StockTransferViewHolder stockTransferViewHolder) {
        this.adapter = stockTransferAdapter;
        this.holder = stockTransferViewHolder;
    }

    @Override
    public void onChanged(List<ItemTransfer> list) {
        this.holder.itemsText.setText("" + list.size() + " items");
    }
}
