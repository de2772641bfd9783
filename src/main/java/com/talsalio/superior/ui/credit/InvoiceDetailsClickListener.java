/*
 * Opens sale details for the invoice at the position captured when the row was bound, by passing
 * that invoice's receipt id to the adapter.
 */
package com.talsalio.superior.ui.credit;

import android.view.View;

class InvoiceDetailsClickListener implements View.OnClickListener {
    final UnsettledInvoicesAdapter adapter;
    final int position;

    InvoiceDetailsClickListener(UnsettledInvoicesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openSaleDetails((this.adapter.invoices.get(position)).getReceipt_id());
    }
}
