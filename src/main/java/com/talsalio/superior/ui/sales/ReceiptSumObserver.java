package com.talsalio.superior.ui.sales;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.List;

class ReceiptSumObserver implements Observer<List<ReceiptParticular>> {
    final ReceiptsAdapter adapter;

    ReceiptSumObserver(ReceiptsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(List<ReceiptParticular> particulars) {
        // totalCost holds the sum of price × units over all items. An empty list gives 0.
        float total = 0;
        for (ReceiptParticular particular : particulars) {
            total += (Float.valueOf(particular.getPrice()) * Float.valueOf(particular.getUnits()));
        }
        adapter.totalCost = total;
    }
}
