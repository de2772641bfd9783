package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.PurchasePayment;
import com.talsalio.superior.utils.IdGenerator;

import e.b.d.a_2;

/**
 * Inserts one PurchasePayment when run. savePayment() creates it and runs it through a
 * subscription.
 */
class SavePaymentTask implements a_2 {
    final PaymentAmountDialog dialog;
    final String amount;
    final String paymentType;

    SavePaymentTask(PaymentAmountDialog dialog, String amount, String paymentType) {
        this.dialog = dialog;
        this.amount = amount;
        this.paymentType = paymentType;
    }

    @Override
    public void run() throws Exception {
        Local_Db
                .a(dialog.f())
                .G()
                .a(new PurchasePayment(
                        IdGenerator.getInstance().generateUniqueId(99),
                        dialog.purchaseId,
                        dialog.paymentType,
                        Float.valueOf(amount),
                        paymentType));
    }
}
