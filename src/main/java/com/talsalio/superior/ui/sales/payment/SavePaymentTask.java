/*
 * Action that inserts one payment row for the fragment's receipt. The row gets a newly generated
 * id, the fragment's type code, the entered amount and the reference.
 */
package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.functions.Action;

class SavePaymentTask implements Action {
    final PaymentDialogFragment fragment;
    final String amount;
    final String reference;

    SavePaymentTask(PaymentDialogFragment paymentDialogFragment, String amount, String reference) {
        this.fragment = paymentDialogFragment;
        this.amount = amount;
        this.reference = reference;
    }

    @Override
    public void run() throws Exception {
        // getActivity() must be non-null when this runs on the background thread. The amount is
        // stored as the entered string, without parsing.
        Local_Db.getInstance(this.fragment.getActivity()).getReceiptPaymentDao().insert(new ReceiptPayment(IdGenerator.getInstance().generateUniqueId(1), this.fragment.paymentType, this.fragment.receiptNo, this.amount, this.reference));
    }
}
