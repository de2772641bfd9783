/*
 * Asks the user to confirm a stock transfer from the tapped location row, naming that location in
 * the message. Yes passes control to TransferConfirmListener; No only closes the dialog.
 */
package com.talsalio.superior.ui.stock;

import android.app.AlertDialog;
import android.view.View;

import com.talsalio.superior.R;

class TransferClickListener implements View.OnClickListener {
    final StockLocationsAdapter adapter;
    final int position;

    TransferClickListener(StockLocationsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog dialog = new AlertDialog.Builder(adapter.context)
                .setTitle("Stock Items transfer")
                .setIcon(R.drawable.ic_infoabout_24dp)
                .setMessage("Are sure you want to transfer this item from  " + adapter.locations.get(position).getLocation() +
                        "  to other place ?")

                .setPositiveButton("Yes", new TransferConfirmListener(this))
                .setNegativeButton("No", null)
                .create();

        dialog.show();
    }
}
