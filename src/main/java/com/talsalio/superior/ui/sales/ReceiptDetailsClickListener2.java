/*
 * Row click handler in the receipts list that opens the details screen for the receipt at its
 * position, passing the row total as a string.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

class ReceiptDetailsClickListener2 implements View.OnClickListener {
    final ReceiptsAdapter adapter;
    final int position;
    final float[] totals;

    ReceiptDetailsClickListener2(ReceiptsAdapter adapter, int position, float[] totals) {
        this.adapter = adapter;
        this.position = position;
        this.totals = totals;
    }

    @Override
    public void onClick(View v) {
        // totals[0] is read when the row is clicked, not when the listener was built.
        adapter.startDetailsActivity(adapter.receipts.get(position).getId(),String.valueOf(totals[0]));
    }
}
