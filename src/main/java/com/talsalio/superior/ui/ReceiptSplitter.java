package com.talsalio.superior.ui;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.Receipts;

import e.b.d.a_2;

import java.util.List;

/**
 * Splits receipts by whether the receipt table has a row for each id. Found receipts go to
 * paidReceipts and add their payments to totalPaid[0]; the rest go to unpaidReceipts.
 */
class ReceiptSplitter implements a_2 {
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
            if (!(db.getReceiptDao().findByReceiptId(receipt.getId()) == null)) {
                paidReceipts.add(receipt);
                for (ReceiptPayment payment : db.getReceiptDao().getPaymentsByReceiptId(receipt.getId())) {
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
