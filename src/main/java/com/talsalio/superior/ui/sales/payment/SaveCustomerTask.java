/*
 * Action that stores the activity's current customer id on the activity's receipt in the local
 * database.
 */
package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

final class SaveCustomerTask implements Action {
    final AddExtrasToReceiptActivity activity;

    SaveCustomerTask(AddExtrasToReceiptActivity addExtrasToReceiptActivity) {
        this.activity = addExtrasToReceiptActivity;
    }

    @Override
    public final void run() {
        // Both values are read when run() executes, not when the task is built. A null customer
        // throws here.
        Local_Db.getInstance(this.activity.getContext()).getReceiptDao().updateReceiptCustomer(this.activity.getCustomer().getId(), this.activity.getReceiptNo());
    }
}
