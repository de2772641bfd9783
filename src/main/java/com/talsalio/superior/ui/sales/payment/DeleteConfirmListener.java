package com.talsalio.superior.ui.sales.payment;

import android.content.DialogInterface;

import com.talsalio.superior.models.ReceiptPayment;

import e.b.a.b.b_2;

/**
 * Handles the confirming button of the delete dialog. It keeps the adapter and the payment to
 * remove.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ReceiptPaymentAdapter owner;
    final ReceiptPayment payment;

    DeleteConfirmListener(ReceiptPaymentAdapter adapter, ReceiptPayment payment) {
        this.owner = adapter;
        this.payment = payment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // DeletePaymentTask does the delete. DeleteSuccessAction and DeleteErrorConsumer handle
        // the two outcomes.
        e.b.b_2.a(new DeletePaymentTask(this)).b(e.b.i.b_2.b()).a(b_2.a()).a(new DeleteSuccessAction(this), new DeleteErrorConsumer(this));
    }
}
