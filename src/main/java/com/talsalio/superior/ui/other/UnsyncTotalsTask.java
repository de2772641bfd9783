/*
 * Goes through a list of receipts and checks each one against the receipt payment DAO. It writes
 * its results into lists and an array owned by the caller, who reads them after run returns.
 */
package com.talsalio.superior.ui.other;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Receipts;

import io.reactivex.functions.Action;

import java.util.Iterator;
import java.util.List;

/**
 * Splits receipts into matched and unmatched, depending on whether a payment row exists with the
 * receipt's id, and sums the matched amounts.
 */
class UnsyncTotalsTask implements Action {
    public void run() {
        Iterator iterator = this.receipts.iterator();

        while (iterator.hasNext()) {
            Receipts receipt = (Receipts) iterator.next();
            // For a matched receipt the payment is looked up twice, once for this test and once
            // for its amount.
            if (this.db.getReceiptPaymentDao().getById(receipt.getId()) != null) {
                this.matched.add(receipt);
                // total is a one-element array so the running sum is shared with the caller. For
                // example, payments of "100" and "50.5" add 150.5 to total[0]. The sum is added
                // to, never reset, so the caller sets its starting value.
                float[] totals = this.total;
                totals[0] += Float.parseFloat(this.db.getReceiptPaymentDao().getById(receipt.getId()).getAmount());
            } else {
                this.unmatched.add(receipt);
            }
        }

    }

    /**
     * matched, unmatched and total are appended to and never cleared, so running twice on the same
     * containers repeats entries and sums.
     */
    UnsyncTotalsTask(UnsyncSalesActivity activity, List receipts, Local_Db db, List matched, float[] total, List unmatched) {
        this.activity = activity;
        this.receipts = receipts;
        this.db = db;
        this.matched = matched;
        this.total = total;
        this.unmatched = unmatched;
    }

    final UnsyncSalesActivity activity;
    final List receipts;
    final Local_Db db;
    final List matched;
    final float[] total;
    final List unmatched;

}
