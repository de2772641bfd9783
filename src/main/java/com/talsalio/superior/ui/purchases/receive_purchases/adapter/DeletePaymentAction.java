package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

/**
 * Background part of a payment delete, by the payment's text id.
 */
final class DeletePaymentAction implements Action {
    final DeleteConfirmListener outer;

    DeletePaymentAction( DeleteConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        Local_Db db = Local_Db.getInstance(outer.adapter.getContext());
        db.getPurchasePaymentDao().deleteById(outer.payment.getId());
    }
}
