package com.talsalio.superior.ui.orders.adapter;

import com.talsalio.superior.db.Local_Db;

/**
 * Reads the adapter's context and the order number from the confirming listener only when run.
 */
class DeleteOrderThread extends Thread{

    final DeleteConfirmListener listener;

    DeleteOrderThread(DeleteConfirmListener listener){

        this.listener = listener;

    }

    // removes the order from the local database off the main thread
    @Override
    public void run() {

        Local_Db.getInstance(listener.adapter.context).getOrderDao().deleteOrder(listener.orderNo);

    }
}
