/*
 * Watches a receipt's payment rows and hides the holder's action layout once the amount paid
 * reaches the adapter's total.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptPayment;

import java.math.BigDecimal;
import java.util.List;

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
            // For the comparison below, Float.toString turns the total into its short decimal form
            // first, so a total of 0.1 compares as exactly 0.1 rather than the float's longer
            // binary value.
            BigDecimal total = PaymentStatusObserver.paid(payments);
            // Paying the total or more hides the layout. An empty list or a smaller sum leaves it
            // unchanged.
            if (total.compareTo(new BigDecimal(Float.toString(adapter.total))) >= 0) {
                holder.actionLayout.setVisibility(View.GONE);
            }
        }
    }
}
