/*
 * Handles clicks on the popup items opened by MoreClickListener. Every click is reported as
 * consumed by returning true, and nothing else happens.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

class ReceiptMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final MoreClickListener moreListener;

    ReceiptMenuItemListener(MoreClickListener moreClickListener) {
        this.moreListener = moreClickListener;
    }

    @Override 
    public boolean onMenuItemClick(MenuItem menuItem) {
        return true;
    }
}
