/*
 * Click listener for purchase item rows that deliberately does nothing when clicked.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.View;

class ItemNoOpClickListener implements View.OnClickListener {


    final PurchaseItemsAdapter holder;

    ItemNoOpClickListener(PurchaseItemsAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

    }
}
