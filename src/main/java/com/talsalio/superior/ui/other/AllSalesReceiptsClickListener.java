/*
 * View click handler that forwards every click to print() on the AllSalesReceipts screen it holds.
 */
package com.talsalio.superior.ui.other;

import android.view.View;

class AllSalesReceiptsClickListener implements View.OnClickListener {
    final AllSalesReceipts receipts;

    AllSalesReceiptsClickListener(AllSalesReceipts receipts) {
        this.receipts = receipts;
    }

    public void onClick(View view) {
        receipts.print();
    }
}
