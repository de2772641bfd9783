/*
 * Confirms removal of one item from an order. DeleteItemThread is started with this listener, and
 * a toast, removal of the row from adapter.items and a full refresh follow at once.
 */
package com.talsalio.superior.ui.orders;

import android.content.DialogInterface;
import android.widget.Toast;

class OrderItemDeleteListener implements DialogInterface.OnClickListener {
    final OrderItemsAdapter adapter;
    final String orderId;
    final String itemName;
    final int position;

    OrderItemDeleteListener(OrderItemsAdapter orderItemsAdapter, String  orderNo, String name, int pos) {
        adapter = orderItemsAdapter;
        orderId = orderNo;
        itemName = name;
        position = pos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DeleteItemThread(this).start();
        Toast.makeText(adapter.context, "You have Successfully deleted " + itemName + "  ", Toast.LENGTH_SHORT).show();
        // position must still be a valid index here, since remove(int) throws otherwise.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
