/*
 * Inserts one payment for the activity's purchase with the amount paid, type "r" and reference
 * "N/A".
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.PurchasePaymentDao2;
import com.talsalio.superior.models.PurchasePayment;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.functions.Action;

final class SavePaymentTask2 implements Action {
    final PurchasePaymentActivity activity;

    SavePaymentTask2(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Local_Db db = Local_Db.getInstance(activity);
        PurchasePaymentDao2 paymentDao = db.getPurchasePaymentDao();
        // Each call makes a new id, so running the task twice records the payment twice.
        String paymentId = IdGenerator.getInstance().generate(99);

        String purchaseId = activity.getPurchaseId();
        String type = "r";

        float amount = activity.getAmountPaid();
        String reference = "N/A";

        paymentDao.insert(new PurchasePayment(paymentId, purchaseId, type, amount, reference));
    }
}
