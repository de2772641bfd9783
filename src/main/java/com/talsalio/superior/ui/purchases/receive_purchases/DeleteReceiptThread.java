package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;

/**
 * Deletes the purchase (with its lines and payments) on its own thread, off the UI thread.
 */
class DeleteReceiptThread extends Thread {
    DeleteConfirmListener listener;

    DeleteReceiptThread(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Local_Db.getInstance(listener.activity.context)
                .getPurchaseDao()
                .deletePurchase(listener.receiptId);
    }
}
