package com.talsalio.superior.ui;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.Receipts;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * Splits receipts by whether the payment table has a row for each id. Found receipts go to
 * paidReceipts and add their payments to totalPaid[0]; the rest go to unpaidReceipts.
 */
class ReceiptSplitter implements Action {
    final SalesFragment owner;
    final List receipts;
    final Local_Db db;
    final List paidReceipts;
    /**
     * A one-element array, so run() can add to a sum the caller still holds.
     */
    final float[] totalPaid;
    final List unpaidReceipts;

    ReceiptSplitter(SalesFragment owner, List receipts, Local_Db db, List paidReceipts, float[] totalPaid, List unpaidReceipts) {
        this.owner = owner;
        this.receipts = receipts;
        this.db = db;
        this.paidReceipts = paidReceipts;
        this.totalPaid = totalPaid;
        this.unpaidReceipts = unpaidReceipts;
    }

    @Override
    public void run() throws Exception {
        for (Receipts receipt : (List<Receipts>) (receipts)) {
            if (!(db.getReceiptPaymentDao().getById(receipt.getId()) == null)) {
                paidReceipts.add(receipt);
                for (ReceiptPayment payment : db.getReceiptPaymentDao().getAllByReceipt(receipt.getId())) {
                    // Amounts are strings; for example, "10.5" and "4" add 14.5. A non-numeric
                    // amount throws NumberFormatException and stops the loop.
                    totalPaid[0] += Float.parseFloat(payment.getAmount());
                }
            } else {
                unpaidReceipts.add(receipt);
            }
        }
    }
}
