/*
 * Action that loads one receipt's payments and items from the local database and stores both lists
 * on the summary fragment. Payments are stored first, then items. Observers such as
 * ReceiptItemsObserver and ReceiptPostObserver read both lists back from the fragment when their
 * completable finishes.
 */
package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ReceiptItems;
import com.talsalio.superior.models.ReceiptPayment;

import io.reactivex.functions.Action;

import java.util.List;

final class LoadPaymentsRunnable implements Action {
    final ReceiptSummaryFragment activity;
    final String receiptNo;

    LoadPaymentsRunnable(ReceiptSummaryFragment receiptSummaryFragment, String receiptNo) {
        this.activity = receiptSummaryFragment;
        this.receiptNo = receiptNo;
    }

    @Override
    public final void run() {
        Local_Db paymentsDb = Local_Db.getInstance(this.activity.getContext());
        List<ReceiptPayment> paymentsByReceiptNo = paymentsDb.getReceiptPaymentDao().getAllByReceipt(this.receiptNo);
        this.activity.setPayments(paymentsByReceiptNo);
        // The database accessor is fetched again for the items query instead of reusing
        // paymentsDb.
        Local_Db itemsDb = Local_Db.getInstance(this.activity.getContext());
        List<ReceiptItems> receiptItems = itemsDb.getReceiptDao().findReceiptItems(this.receiptNo);
        this.activity.setItems(receiptItems);
    }
}
