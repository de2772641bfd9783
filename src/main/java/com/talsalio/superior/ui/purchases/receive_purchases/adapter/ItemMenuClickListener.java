/*
 * Handles the item's popup menu. It matches titles by substring: "Edit" opens the update dialog
 * and "Delete" opens the delete dialog.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

class ItemMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    final PurchaseItemsAdapter holder;
    final int position;

    ItemMenuClickListener(PurchaseItemsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getTitle().toString().contains("Edit")) {
            holder.showSalesUpdateDialog(holder.items.get(position));
        } else if (menuItem.getTitle().toString().contains("Delete")) {
            holder.showDeleteDialog(holder.items.get(position).getId(), holder.items.get(position).getProductName(), position);
        }
        // Every click is reported as handled, including titles that match neither word.
        return true;

    }
}
