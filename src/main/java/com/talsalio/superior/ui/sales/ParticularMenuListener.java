/*
 * Routes a popup-menu choice on one row to the adapter's edit or delete dialog for the item at the
 * captured position.
 */
package com.talsalio.superior.ui.sales;

import android.view.MenuItem;

import com.talsalio.superior.models.ReceiptParticular;

class ParticularMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    final ReceiptParticularsAdapter adapter;
    final int position;

    ParticularMenuListener(ReceiptParticularsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Choices are matched by title text, so a title without Edit or Delete does nothing, and a
        // title holding both goes to edit.
        if (item.getTitle().toString().contains("Edit")) {
            adapter.showUpdateDialog((ReceiptParticular) adapter.items.get(position));
        } else if (item.getTitle().toString().contains("Delete")) {
            adapter.showDeleteDialog(adapter.items.get(position).getId(), adapter.items.get(position).getProduct(), position);
        }
        // Returns true even when no branch matched, so the click is always treated as handled.
        return true;
    }
}
