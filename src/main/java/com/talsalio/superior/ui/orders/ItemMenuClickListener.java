package com.talsalio.superior.ui.orders;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

class ItemMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    final OrderItemsAdapter adapter;
    final int position;

    /**
     * The position is fixed when the menu is built and is used later to look up the item.
     */
    ItemMenuClickListener(OrderItemsAdapter orderItemsAdapter, int position) {
        adapter = orderItemsAdapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Menu titles are matched by substring. A title containing "Edit" takes this branch and
        // nothing happens.
        if (item.getTitle().toString().contains("Edit")) {

            // Editing is not handled here
        } else if (item.getTitle().toString().contains("Delete")) {

            // The item id is passed as a String, along with the product name and the list position.
            adapter.showDeleteDialog(adapter.items.get(position).getId() + "", adapter.items.get(position).getProductName(), position);

        }
        return true;
    }
}
