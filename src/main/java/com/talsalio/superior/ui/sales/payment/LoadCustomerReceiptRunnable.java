/*
 * Action that looks up the receipt row for the activity's receipt number and stores it in
 * receiptRef, so code holding the same reference, such as CustomerCheckRunnable, can read it after
 * this runs.
 */
package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Receipts;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Ref;

final class LoadCustomerReceiptRunnable implements Action {
    final PaymentActivity activity;
    final Ref.ObjectRef<Receipts> receiptRef;

    LoadCustomerReceiptRunnable(PaymentActivity paymentActivity, Ref.ObjectRef<Receipts> receiptRef) {
        this.activity = paymentActivity;
        this.receiptRef = receiptRef;
    }

    @Override
    public final void run() {
        // The field is copied to a local and written through it; both name the same holder, so
        // anyone sharing the reference sees the update.
        Ref.ObjectRef<Receipts> receiptRef = this.receiptRef;
        Local_Db db = Local_Db.getInstance(this.activity.getContext());
        Receipts customerReceipt = db.getReceiptDao().findReceiptById(this.activity.getReceiptNo());
        receiptRef.element = customerReceipt;
    }
}
