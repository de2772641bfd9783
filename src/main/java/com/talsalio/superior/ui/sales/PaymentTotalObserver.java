package com.talsalio.superior.ui.sales;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptPayment;

import java.util.List;

/**
 * Hides the row's action layout once the payments add up to the adapter's total.
 */
class PaymentTotalObserver implements Observer<List<ReceiptPayment>> {
    final ReceiptParticularsAdapter.ReceiptParticularViewHolder holder;
    final ReceiptParticularsAdapter adapter;

    PaymentTotalObserver(ReceiptParticularsAdapter adapter, ReceiptParticularsAdapter.ReceiptParticularViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onChanged(List<ReceiptPayment> payments) {
        if (!payments.isEmpty()) {
            float total = 0;
            for (ReceiptPayment payment : payments) {
                total += Float.valueOf(payment.getAmount());
            }
            // The test is exact float equality. An empty list or any difference leaves the layout
            // unchanged.
            if (adapter.total == total) {
                holder.actionLayout.setVisibility(View.GONE);
            }
        }
    }
}
