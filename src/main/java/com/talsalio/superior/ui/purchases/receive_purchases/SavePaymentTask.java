/*
 * Inserts one purchase payment into the local database when run. The row combines a newly
 * generated id, the dialog's purchase id and payment type, and the amount and reference this task
 * was built with. The work is disk I/O, which is why savePayment subscribes it on the io
 * scheduler.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.PurchasePayment;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.functions.Action;

class SavePaymentTask implements Action {
    final PaymentAmountDialog dialog;
    final String amount;
    final String reference;

    SavePaymentTask(PaymentAmountDialog dialog, String amount, String reference) {
        this.dialog = dialog;
        this.amount = amount;
        this.reference = reference;
    }

    @Override
    public void run() throws Exception {
        // Float.valueOf throws on text that is not a number. That fails the Completable, and the
        // error reaches the dialog's error handler. dialog.getActivity() must still be non-null
        // when this runs.
        Local_Db
                .getInstance(dialog.getActivity())
                .getPurchasePaymentDao()
                .insert(new PurchasePayment(
                        IdGenerator.getInstance().generateUniqueId(99),
                        dialog.purchaseId,
                        dialog.paymentType,
                        Float.valueOf(amount),
                        reference));
    }
}
