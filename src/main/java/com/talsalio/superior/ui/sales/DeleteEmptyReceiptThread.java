/*
 * Background thread that deletes, through the receipt DAO, the receipt held by its
 * EmptyReceiptObserver, using that receipt's id.
 */
package com.talsalio.superior.ui.sales;

import com.talsalio.superior.db.Local_Db;

class DeleteEmptyReceiptThread extends Thread {
    final EmptyReceiptObserver parent;

    DeleteEmptyReceiptThread(EmptyReceiptObserver parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Local_Db.getInstance(parent.adapter.context).getReceiptDao().deleteReceipt(parent.receipts.getId());

    }
}
