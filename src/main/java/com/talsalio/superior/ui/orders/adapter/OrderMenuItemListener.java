/*
 * Handles a choice from an order row's popup menu by testing the item title text in a fixed order,
 * so the first match wins. FullFill Order opens the order, Delete opens the delete dialog with the
 * id serving as both id and title, and Cancle asks the adapter to cancel the order.
 */
package com.talsalio.superior.ui.orders.adapter;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

class OrderMenuItemListener implements PopupMenu.OnMenuItemClickListener{

    final OrdersAdapter adapter;
    final int position;


    OrderMenuItemListener(OrdersAdapter adapter, int position){

        this.adapter=adapter;
        this.position=position;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getTitle().toString().contains("FullFill Order")) {

            // String.matches needs the whole state to match, so only u or new open the order; a
            // state such as in or f shows the info toast instead.
            if ((adapter.orders.get(position).getState().matches("u|new"))) {
                adapter.openOrderItems(adapter.orders.get(position).getId(), adapter.orders.get(position).getState(), adapter.orders.get(position).getCustomerId(), adapter.orders.get(position).getCustomer(), adapter.customerOrders);
            } else {

                lib.toast.styled.Toasty.info(adapter.context, "This order is already fullfilled", Toast.LENGTH_SHORT, true).show();
            }
        } else if (item.getTitle().toString().contains("Delete")) {
            adapter.showDeleteDialog(adapter.orders.get(position).getId(), adapter.orders.get(position).getId(), position);
        } else if (item.getTitle().toString().contains("Cancle")) {
            adapter.cancelOrder(position);
        }

        // Returning true marks every click as handled, including titles that match none of the
        // checks.
        return true;
    }
}
