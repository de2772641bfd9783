/*
 * Click handler that ignores the clicked view and asks the owning PurchaseListAdapter to save its
 * purchases.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final PurchaseListAdapter outer;

    ReloadClickListener(PurchaseListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {


        outer.savePurchases();

    }
}
