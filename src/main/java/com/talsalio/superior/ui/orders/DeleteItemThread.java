/*
 * Background thread that, once started, deletes the order-items row whose id is the listener's
 * orderId, using the database reached through the listener's adapter context.
 */
package com.talsalio.superior.ui.orders;

import com.talsalio.superior.db.Local_Db;

class DeleteItemThread extends Thread {
    final OrderItemDeleteListener listener;

    DeleteItemThread(OrderItemDeleteListener orderItemDeleteListener) {
        listener = orderItemDeleteListener;
    }

    @Override
    public void run() {
        /*Delete item from db */
        Local_Db.getInstance(listener.adapter.context).getOrderItemsDao().deleteById(listener.orderId);
    }
}
