/*
 * Handles the popup menu of a local order row, choosing the action by a substring of the item
 * title. The fulfil item opens the order's items screen, and the delete item asks the adapter to
 * show its confirmation dialog.
 */
package com.talsalio.superior.ui.orders;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.talsalio.superior.models.OrderEntity;

import lib.toast.styled.Toasty;

class LocalOrderMenuListener implements PopupMenu.OnMenuItemClickListener {
    final LocalOrdersAdapter adapter;
    final int position;

    LocalOrderMenuListener(LocalOrdersAdapter localOrdersAdapter, int pos) {
        adapter = localOrdersAdapter;
        position = pos;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getTitle().toString().contains("FullFill Order")) {
            // Only an unfulfilled order ("u", or "new") opens the items screen. Other states show a
            // message instead.
            if (((OrderEntity) this.adapter.orders.get(position)).getState().matches("u|new")) {
                // matches() tests the whole string: "u" and "new" pass, while "in" or "unew" take
                // the toast branch below.
                this.adapter.openOrderItems(((OrderEntity) this.adapter.orders.get(position)).getId(), ((OrderEntity) this.adapter.orders.get(position)).getState(), ((OrderEntity) this.adapter.orders.get(position)).getCustomerId(), ((OrderEntity) this.adapter.orders.get(position)).getCustomer());
            } else {
                Toasty.info(this.adapter.context, "This order is already fullfilled", Toast.LENGTH_SHORT, true).show();
            }

        } else if (item.getTitle().toString().contains("Delete")) {
            // The order id is passed as both of the first two arguments.
            this.adapter.showDeleteDialog(((OrderEntity) this.adapter.orders.get(position)).getId(), ((OrderEntity) this.adapter.orders.get(position)).getId(), position);
        }
        // Returning true marks every click as handled, including titles that match neither branch.
        return true;
    }
}
