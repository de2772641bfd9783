/*
 * Reads the activity's purchase from the local database into a shared Kotlin ObjectRef holder.
 * PurchaseRouteTask later casts it from there, so this task must run first.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Ref;

final class LoadPurchaseTask implements Action {
    final PurchasePaymentActivity activity;
    final Ref.ObjectRef holder;

    LoadPurchaseTask(PurchasePaymentActivity activity, Ref.ObjectRef holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void run() {
        Local_Db db = Local_Db.getInstance(activity.getContext());
        this.holder.element = db.getPurchaseDao().getPurchase(activity.getPurchaseId());

    }
}
