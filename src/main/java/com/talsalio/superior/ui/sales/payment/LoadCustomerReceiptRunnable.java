package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Receipts;

import e.b.d.a_2;

final class LoadCustomerReceiptRunnable implements a_2 {
    final PaymentActivity activity;
    final f.f.b.q receiptRef;

    LoadCustomerReceiptRunnable(PaymentActivity paymentActivity, f.f.b.q receiptRef) {
        this.activity = paymentActivity;
        this.receiptRef = receiptRef;
    }

    @Override
    public final void run() {
        f.f.b.q receiptRef = this.receiptRef;
        Local_Db instance = Local_Db.getInstance(this.activity.getAppContext());
        Receipts customerReceipt = instance.getPrinterDao().getCustomerReceipt(this.activity.getReceiptNo());
        // CustomerCheckRunnable reads this same field and calls getCustomer() on it. This lookup
        // must run first and must find a receipt.
        receiptRef.a = customerReceipt;
    }
}
