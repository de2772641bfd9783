/*
 * Item-click listener for the receipt "more" popup that ignores the chosen item and returns true,
 * so every click counts as handled.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

class EmptyMenuListener implements PopupMenu.OnMenuItemClickListener {
    final MoreMenuClickListener outer;

    EmptyMenuListener(MoreMenuClickListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }
}
