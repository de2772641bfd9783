/*
 * Asks the user to confirm receiving a transit item, naming its quantity and product in the
 * message. Yes hands over to ReceiveDialogClickListener, which sends the confirmation, and No only
 * closes the dialog.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.app.AlertDialog;
import android.view.View;

final class TransitItemClickListener implements View.OnClickListener {
    final TransitAdapter adapter;
    final int position;

    TransitItemClickListener(TransitAdapter transitAdapter, int position) {
        this.adapter = transitAdapter;
        this.position = position;
    }

    @Override 
    public final void onClick(View view) {
        new AlertDialog.Builder(this.adapter.getContext()).setTitle("Receiving Stock Transfer").setMessage("Do you want to receive " + this.adapter.getItems().get(this.position).getQuantity() + " of " + this.adapter.getItems().get(this.position).getProduct() + " now?").setPositiveButton("Yes", new ReceiveDialogClickListener(this)).setNegativeButton("No", null).create().show();
    }
}
