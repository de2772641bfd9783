/*
 * Long-click handler for receipt rows that only returns true, consuming the long press so no click
 * follows it.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

class ReceiptLongClickListener implements View.OnLongClickListener {
    final ReceiptsAdapter adapter;

    ReceiptLongClickListener(ReceiptsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {


        return true;
    }
}
