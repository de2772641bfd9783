package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import com.talsalio.superior.db.Local_Db;

class DeletePurchaseThread extends Thread {

    final DeleteConfirmClickListener listener;

    DeletePurchaseThread(DeleteConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Deletes the line by its id (held in purchaseId) on this thread, away from the UI thread.
     */
    @Override
    public void run() {
        Local_Db.getInstance(listener.holder.context).getPurchaseItemDao().deletePurchaseItem(listener.purchaseId);
    }
}
