/*
 * Recomputes a transfer's value whenever its receipt particulars change, summing price times units
 * over the list and storing the result in the adapter's total.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.List;

class ReceiptParticularsObserver implements Observer<List<ReceiptParticular>> {
    final StockTransferAdapter adapter;

    ReceiptParticularsObserver(StockTransferAdapter stockTransferAdapter) {
        this.adapter = stockTransferAdapter;
    }

    @Override
    public void onChanged(List<ReceiptParticular> list) {
        float total = 0;
        for (ReceiptParticular receiptParticular : list) {
            // For example, price 2.5 with 4 units adds 10.0. An empty list leaves the total at 0.
            total += Float.valueOf(receiptParticular.getPrice()) * Float.valueOf(receiptParticular.getUnits());
        }
        this.adapter.total = total;
    }
}
