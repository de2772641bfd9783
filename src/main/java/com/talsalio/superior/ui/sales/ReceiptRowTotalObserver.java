/*
 * Keeps one receipts list row in step with its items: each emission recomputes the row total into
 * totals[0], shows the item count and formatted total, and hides the row while the total is zero.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

class ReceiptRowTotalObserver implements Observer<List<ReceiptParticular>> {
    final ReceiptsAdapter adapter;
    final float[] totals;
    final ReceiptsAdapter.ReceiptViewHolder holder;

    ReceiptRowTotalObserver(ReceiptsAdapter adapter, float[] totals, ReceiptsAdapter.ReceiptViewHolder holder) {
        this.adapter = adapter;
        this.totals = totals;
        this.holder = holder;
    }

    @Override
    public void onChanged(List<ReceiptParticular> particulars) {
        // Reset first because the array outlives each emission; without it totals would keep
        // adding up across updates.
        totals[0] = 0;
        for (ReceiptParticular particular : particulars) {

            // Items of 3 at 50 and 1 at 25 give 175.
            totals[0] += (Float.valueOf(particular.getPrice()) * Float.valueOf(particular.getUnits()));

        }

        // Counts every item in the list, including ones that add nothing to the total.
        holder.itemsText.setText(particulars.size() + " item(s)");
        holder.amountText.setText(CurrencyFormatter.getInstance().formatCurrency(totals[0]));

        // A zero total hides the row, and any other total makes it visible again.
        if(totals[0]==0)holder.rowView.setVisibility(View.GONE);
        else holder.rowView.setVisibility(View.VISIBLE);
    }
}
