/*
 * Long-click handler that does nothing but returns true, so the long press is consumed and no
 * ordinary click follows it.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.View;

class NoOpLongClickListener implements View.OnLongClickListener {
    final PurchaseListAdapter outer;

    NoOpLongClickListener(PurchaseListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public boolean onLongClick(View view) {

        return true;
    }
}
