/*
 * Sends a view click to EditPurchaseItemFragment.loadItem. The listener holds only that fragment
 * and does nothing else.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final EditPurchaseItemFragment fragment;

    DismissClickListener(EditPurchaseItemFragment editPurchaseItemFragment) {
        this.fragment = editPurchaseItemFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.loadItem();
    }
}
