package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import com.talsalio.superior.db.Local_Db;

import e.b.d.a_2;

/**
 * Background part of a payment delete. The payment id must parse as an int.
 */
final class DeletePaymentAction implements a_2 {
    final DeleteConfirmListener outer;

    DeletePaymentAction( DeleteConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        Local_Db db = Local_Db.getInstance(outer.adapter.getContext());
        db.getItemTransferDao().deleteById(Integer.parseInt(outer.payment.getId()));
    }
}
