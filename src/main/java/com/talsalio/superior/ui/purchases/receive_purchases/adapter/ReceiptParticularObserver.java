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
        // Each pass overwrites totalAmount, so only the last particular's price times units
        // remains. For example, "2.5" and "4" give 10. Non-numeric strings throw
        // NumberFormatException.
        for (ReceiptParticular res : particulars) {
            adapter.totalAmount = Float.valueOf(res.getPrice()) * (Float.valueOf(res.getUnits()));
        }
    }
}
