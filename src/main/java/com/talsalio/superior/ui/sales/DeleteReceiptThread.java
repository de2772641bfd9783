/*
 * Thread that deletes a receipt by number through the receipt DAO, taking the context and number
 * from the confirm listener that built it.
 */
package com.talsalio.superior.ui.sales;

import com.talsalio.superior.db.Local_Db;

class DeleteReceiptThread extends Thread {
    final DeleteReceiptConfirmListener listener;

    DeleteReceiptThread(DeleteReceiptConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Local_Db.getInstance(listener.activity.context).getReceiptDao().deleteReceipt(listener.receiptNo);

    }
}
