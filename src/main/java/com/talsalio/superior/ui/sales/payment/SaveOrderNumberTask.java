/*
 * Action that writes an order number onto the activity's receipt in the local database.
 */
package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

final class SaveOrderNumberTask implements Action {
    final AddExtrasToReceiptActivity activity;
    /**
     * The order number is fixed when the task is built, while the receipt number is read from the
     * activity when run() executes.
     */
    final String orderNumber;

    SaveOrderNumberTask(AddExtrasToReceiptActivity addExtrasToReceiptActivity, String orderNumber) {
        this.activity = addExtrasToReceiptActivity;
        this.orderNumber = orderNumber;
    }

    @Override
    public final void run() {
        Local_Db.getInstance(this.activity.getContext()).getReceiptDao().updateOrderNumber(this.orderNumber, this.activity.getReceiptNo());
    }
}
