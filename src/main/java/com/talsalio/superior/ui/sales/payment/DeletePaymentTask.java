package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;

import e.b.d.a_2;

/**
 * Deletes one stored payment by id. DeleteConfirmListener hands this to e.b.b_2.a.
 */
final class DeletePaymentTask implements a_2 {
    final DeleteConfirmListener holder;

    DeletePaymentTask(DeleteConfirmListener deleteConfirmListener) {
        this.holder = deleteConfirmListener;
    }

    @Override
    public final void run() {
        // The context comes from the adapter, and the id from the payment that was confirmed.
        Local_Db.getInstance(this.holder.owner.getContext()).getCustomerDao().deletePayment(this.holder.payment.getId());
    }
}
