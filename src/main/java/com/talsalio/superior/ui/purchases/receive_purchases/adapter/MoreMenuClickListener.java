/*
 * Shows a popup anchored on the clicked view with the receipt "more" menu, using the adapter's
 * context. Item clicks go to EmptyMenuListener, which ignores them.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.talsalio.superior.R;

class MoreMenuClickListener implements View.OnClickListener {
    final PurchaseListAdapter outer;

    MoreMenuClickListener(PurchaseListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(outer.context, view);
        popup.setOnMenuItemClickListener( new EmptyMenuListener(this));
        popup.inflate(R.menu.menu_receipt_more);
        popup.show();
    }
}
