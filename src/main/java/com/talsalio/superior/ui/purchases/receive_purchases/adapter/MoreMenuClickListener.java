package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.View;

import androidx.appcompat.widget.ca;

import com.talsalio.superior.R;

/**
 * Opens the menu_receipt_more popup anchored on the tapped view. Its choices go to
 * EmptyMenuListener.
 */
class MoreMenuClickListener implements View.OnClickListener {
    final PurchaseListAdapter outer;

    MoreMenuClickListener(PurchaseListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        ca popup = new ca(outer.context, view);
        popup.a( new EmptyMenuListener(this));
        popup.a(R.menu.menu_receipt_more);
        popup.c();
    }
}
