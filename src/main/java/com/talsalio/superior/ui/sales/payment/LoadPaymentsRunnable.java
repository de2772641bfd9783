package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ReceiptItems;
import com.talsalio.superior.models.ReceiptPayment;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * Loads a receipt's payments and its items from the local database into the fragment.
 */
final class LoadPaymentsRunnable implements Action {
    final ReceiptSummaryFragment activity;
    final String receiptNo;

    LoadPaymentsRunnable(ReceiptSummaryFragment receiptSummaryFragment, String str) {
        this.activity = receiptSummaryFragment;
        this.receiptNo = str;
    }

    @Override
    public final void run() {
        ReceiptSummaryFragment receiptSummaryFragment = this.activity;
        Local_Db instance = Local_Db.getInstance(receiptSummaryFragment.getContext());
        // Payments are stored before items, and both are looked up by the same receipt number.
        List<ReceiptPayment> paymentsByReceiptNo = instance.getCustomerDao().getAllByReceipt(this.receiptNo);
        receiptSummaryFragment.setPayments(paymentsByReceiptNo);
        ReceiptSummaryFragment receiptSummaryFragment2 = this.activity;
        Local_Db instance2 = Local_Db.getInstance(receiptSummaryFragment2.getContext());
        List<ReceiptItems> receiptItems = instance2.getPrinterDao().findReceiptItems(this.receiptNo);
        // The observers call get(0) on this list, so the receipt must have at least one item.
        receiptSummaryFragment2.setItems(receiptItems);
    }
}
