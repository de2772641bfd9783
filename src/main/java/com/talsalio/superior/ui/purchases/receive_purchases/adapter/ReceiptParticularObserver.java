package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.List;

class ReceiptParticularObserver implements Observer<List<ReceiptParticular>>{
    final PurchaseListAdapter adapter;

    ReceiptParticularObserver(PurchaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(List<ReceiptParticular> particulars) {
        // totalAmount holds the sum of price times units over all particulars.
        // For example, "2.5" and "4" give 10. Non-numeric strings throw
        // NumberFormatException.
        float total = 0;
        for (ReceiptParticular res : particulars) {
            total += Float.valueOf(res.getPrice()) * (Float.valueOf(res.getUnits()));
        }
        adapter.totalAmount = total;
    }
}
