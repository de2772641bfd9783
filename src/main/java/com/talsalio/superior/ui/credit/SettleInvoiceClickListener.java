/*
 * Settles the tapped invoice from the adapter's remaining deposit. With a deposit of exactly zero
 * it only shows a toast. Otherwise it hides the settle button and sends the invoice balance or the
 * whole remaining deposit, whichever is smaller.
 */
package com.talsalio.superior.ui.credit;

import android.view.View;
import android.widget.Toast;

class SettleInvoiceClickListener implements View.OnClickListener {
    final UnsettledInvoicesAdapter adapter;
    final UnsettledInvoicesAdapter.UnsettledInvoiceViewHolder holder;
    final int position;

    SettleInvoiceClickListener(UnsettledInvoicesAdapter adapter, UnsettledInvoicesAdapter.UnsettledInvoiceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.depositAmount!=0.0F) {
            holder.settleButton.setVisibility(View.GONE);
            String invoiceNo;
            Float amount;
            // For example, a balance of 300 with a deposit of 500 sends 300, and a balance of 800
            // with a deposit of 500 sends 500. A balance equal to the deposit counts as fully
            // covered.
            if (Float.valueOf((adapter.invoices.get(position)).getBalance()) <= adapter.depositAmount){
                invoiceNo = (adapter.invoices.get(position)).getReceipt_id();
                amount = Float.valueOf((adapter.invoices.get(position)).getBalance());
                adapter.settleInvoice(invoiceNo, amount, holder.progressBar, holder.settleButton);
            } else {
                invoiceNo = (adapter.invoices.get(position)).getReceipt_id();
                amount = adapter.depositAmount;
                adapter.settleInvoice(invoiceNo, amount, holder.progressBar, holder.settleButton);
            }
        } else {
            Toast.makeText(adapter.context,"You have not added a deposit yet.First add a deposit made in order to settle this invoice",Toast.LENGTH_LONG).show();
        }
    }
}
