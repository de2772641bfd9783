/*
 * Handles the popup menu of a server order row by item title. The fulfil item opens the items
 * screen only for orders in state "u" or "new", and the cancel item asks the adapter to send the
 * cancel request for this row's id and position.
 */
package com.talsalio.superior.ui.orders;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.talsalio.superior.models.OrderListResults;

import lib.toast.styled.Toasty;

class OrderMenuListener implements PopupMenu.OnMenuItemClickListener {
    final OrderListAdapter adapter;
    final OrderListResults results;
    final int position;

    OrderMenuListener(OrderListAdapter orderListAdapter, OrderListResults orderListResults, int pos) {
        adapter = orderListAdapter;
        results = orderListResults;
        position = pos;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getTitle().toString().contains("FullFill Order")) {
            // Only an unfulfilled order ("u", or "new") goes on to the items screen. Any other state
            // shows a message instead.
            if (results.getState().matches("u|new")) {
                adapter.openOrderItems(results.getId(), results.getState());
            } else {
                // For example, a "c" or "f" order lands here, since matches() needs the whole
                // state to be "u" or "new".
                Toasty.info(adapter.context, "This order is already fullfilled", Toast.LENGTH_SHORT, true).show();
            }
        } else if (item.getTitle().toString().contains("Cancle")) {
            adapter.cancelOrder(results.getId(), position, results);
        }
        // Every click is reported as handled.
        return true;
    }
}
