package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;

/**
 * Deletes the receipt by id on its own thread, which keeps the database call off the UI thread.
 */
class DeleteReceiptThread extends Thread {
    DeleteConfirmListener listener;

    DeleteReceiptThread(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Local_Db.getInstance(listener.activity.context)
                .getPrinterDao()
                .deleteReceipt(listener.receiptId);
    }
}
