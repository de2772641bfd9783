/*
 * Hides a purchase item's action area once recorded payments reach the adapter's scale value.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.PurchasePayment;

import java.util.List;

class ReceiptPaymentObserver implements Observer<List<PurchasePayment>>{
    final PurchaseItemsAdapter holder;
    final PurchaseItemsAdapter.ItemViewHolder viewHolder;

    ReceiptPaymentObserver(PurchaseItemsAdapter holder, PurchaseItemsAdapter.ItemViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onChanged(List<PurchasePayment> receiptPayments) {
        // An empty list leaves the row as it is.
        if (!receiptPayments.isEmpty()) {
            float amountDue = 0;
            for (PurchasePayment res : receiptPayments) {
                amountDue = amountDue + Float.valueOf(res.getAmount());
            }

            // For example, a scale of 300 with payments of 100 and 200 sums to 300, which hides
            // the area. Nothing here makes it visible again.
            if (holder.scale <= amountDue) {
                viewHolder.actionLayout.setVisibility(View.GONE);
            }
        }
    }
}
