/*
 * Colours a receipts list row by whether its receipt has any payment: none gives a yellow divider
 * and an amber incomplete icon, any payment a green divider and an untinted done icon. It also
 * tags the row's more button with whether a payment exists.
 */
package com.talsalio.superior.ui.sales;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import androidx.core.content.ContextCompat;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ReceiptPayment;

import java.util.List;

class ReceiptStatusObserver implements Observer<List<ReceiptPayment>> {
    final ReceiptsAdapter adapter;
    final ReceiptsAdapter.ReceiptViewHolder holder;
    ReceiptStatusObserver(ReceiptsAdapter adapter, ReceiptsAdapter.ReceiptViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onChanged(List<ReceiptPayment> payments) {

        // Only presence is checked, so a partial payment counts as paid here.
        if(payments.isEmpty())
        {
            holder.divider.setBackgroundColor(Color.parseColor("#FDD835"));
            holder.statusImage.setImageResource(R.drawable.incomplete);
            holder.statusImage.setColorFilter(ContextCompat.getColor(adapter.context,R.color.amber_500));
            // Kept on the row's more button: its menu offers Delete only for an unpaid receipt.
            holder.moreButton.setTag(false);
        }
        else{
            holder.divider.setBackgroundColor(Color.parseColor("#86d77d"));
            holder.statusImage.setImageResource(R.drawable.done);
            // Cleared because a recycled row may still carry the amber tint from an unpaid
            // receipt.
            holder.statusImage.clearColorFilter();
            holder.moreButton.setTag(true);
        }
    }
}
