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
        // Each pass assigns totalCost, so afterwards it holds the last item's price × units. An
        // empty list leaves it unchanged.
        for (ReceiptParticular particular : particulars) {
            adapter.totalCost = (Float.valueOf(particular.getPrice()) * Float.valueOf(particular.getUnits()));
        }
    }
}
