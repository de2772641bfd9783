/*
 * Deletes a payment once the user confirms. DeletePaymentTask does the database work on an io
 * thread, and then DeleteSuccessAction or DeleteErrorConsumer reports the result on the main
 * thread.
 */
package com.talsalio.superior.ui.sales.payment;

import android.content.DialogInterface;

import com.talsalio.superior.models.ReceiptPayment;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ReceiptPaymentAdapter owner;
    /**
     * The receipt and type of this payment select which stored rows are deleted.
     */
    final ReceiptPayment payment;

    DeleteConfirmListener(ReceiptPaymentAdapter adapter, ReceiptPayment payment) {
        this.owner = adapter;
        this.payment = payment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both callbacks keep this listener so they can reach the adapter and the payment.
        Completable.fromAction(new DeletePaymentTask(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteSuccessAction(this), new DeleteErrorConsumer(this));
    }
}
