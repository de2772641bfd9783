/*
 * Handles the confirm button of a delete dialog for one receipt particular: it starts a background
 * delete by id, shows a toast, and drops the row at the captured position from the adapter's list.
 */
package com.talsalio.superior.ui.sales;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ReceiptParticularsAdapter adapter;
    final String particularId;
    final String productName;
    final int position;

    DeleteConfirmListener(ReceiptParticularsAdapter adapter, String particularId, String productName, int position) {
        this.adapter = adapter;
        this.particularId = particularId;
        this.productName = productName;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The toast and the list removal below run at once, without waiting for the database
        // delete to finish.
        DeleteSaleThread deleteSaleThread = new DeleteSaleThread(this);
        deleteSaleThread.start();
        Toast.makeText(adapter.context, "You have Successfully deleted " + productName + "  ", Toast.LENGTH_SHORT).show();
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
