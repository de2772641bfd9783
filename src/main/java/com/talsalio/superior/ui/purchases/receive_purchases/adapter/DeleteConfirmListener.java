/*
 * Handles the Yes button of the payment delete dialog. It deletes the payment on the RxJava io
 * scheduler and reports the result on the main thread. The success action and the error handler
 * both read this listener's adapter and payment.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.content.DialogInterface;

import com.talsalio.superior.models.PurchasePayment;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final PaymentsAdapter adapter;
    final PurchasePayment payment;

    DeleteConfirmListener(PaymentsAdapter adapter, PurchasePayment payment) {
        this.adapter = adapter;
        this.payment = payment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The main-thread observeOn is needed because both callbacks touch the UI (toasts and an
        // adapter refresh), which must not run on the io thread.
        io.reactivex.Completable.fromAction(new DeletePaymentAction(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DeleteSuccessAction(this), new DeleteErrorHandler<>(this));
    }
}
