/*
 * Runs the local-database delete for the listener's order id on its own thread, away from the UI
 * thread.
 */
package com.talsalio.superior.ui.orders;

import com.talsalio.superior.db.Local_Db;

class DeleteOrderThread extends Thread {
    final DeleteOrderListener listener;

    DeleteOrderThread(DeleteOrderListener deleteOrderListener) {
        listener = deleteOrderListener;
    }

    @Override
    public void run() {
        Local_Db.getInstance(listener.adapter.context).getOrderDao().deleteOrder(listener.orderId);
    }
}
