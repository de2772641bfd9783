package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

final class MarkPaidTask implements Action {
    final PurchasePaymentActivity activity;

    MarkPaidTask(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Local_Db db = Local_Db.getInstance(activity.getContext());
        // Marks the purchase complete (there is no separate paid flag); nothing in this task sets it back.
        db.getPurchaseDao().updatePurchaseCompleteStatus(true, activity.getPurchaseId());

    }
}
