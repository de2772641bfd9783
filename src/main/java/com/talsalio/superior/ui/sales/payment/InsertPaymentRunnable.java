/*
 * Action that writes one ReceiptPayment row for the current receipt with type "r", which the
 * adapter and the receipt label Credit, and the current balance as the amount text.
 */
package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.functions.Action;

final class InsertPaymentRunnable implements Action {
    final PaymentActivity activity;

    InsertPaymentRunnable(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void run() {
        Local_Db db = Local_Db.getInstance(this.activity);
        // Each run takes a new id from IdGenerator, so running the action twice stores two rows.
        db.getReceiptPaymentDao().insert(new ReceiptPayment(IdGenerator.getInstance().generateUniqueId(1), "r", this.activity.getReceiptNo(), String.valueOf(this.activity.getBalance()), ""));
    }
}
