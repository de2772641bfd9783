/*
 * Rx Action that inserts into the local receipt table one receipt built from the captured receipt
 * number, customer name and amount. The amount stays the String it was passed as.
 */
package com.talsalio.superior.ui;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Receipts;

import io.reactivex.functions.Action;

class SaveReceiptAction implements Action {
    final SalesFragment fragment;
    final String receiptNo;
    final String customerName;
    final String amount;

    SaveReceiptAction(SalesFragment sf, String rn, String cn, String amt) {
        this.fragment = sf;
        this.receiptNo = rn;
        this.customerName = cn;
        this.amount = amt;
    }

    @Override
    public void run() throws Exception {
        // Any exception from the insert is thrown out of run() rather than caught here.
        Local_Db.getInstance(fragment.context).getReceiptDao()
                .insertReceipt(new Receipts(receiptNo, customerName, amount));
    }
}
