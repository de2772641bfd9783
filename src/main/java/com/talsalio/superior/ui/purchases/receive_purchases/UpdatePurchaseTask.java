/*
 * Writes the activity's current supplier id onto its purchase in the local database. The activity
 * must have a supplier when the task runs, or the call throws.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

final class UpdatePurchaseTask implements Action {
    final PurchasePaymentActivity activity;

    UpdatePurchaseTask(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Local_Db db = Local_Db.getInstance(activity.getContext());
        db.getPurchaseDao().updatePurchaseSupplier(activity.getSupplier().getId(), activity.getPurchaseId());

    }
}
